/*
 * Carries one refresh request for UiUpdateThread: a TYPE saying which refresh to run and, for
 * insert, the device to route. The all path never reads the device.
 */
package mars.nomad.com.klt2017_2.Ble.Thread;

import java.io.Serializable;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;

/**
 * Serializing an instance with a non-null device also requires KltDeviceDataModel to be
 * serializable, or Java throws NotSerializableException.
 */
public class UpdateDataModel implements Serializable {
	
	public enum TYPE {
		insert, all
	};
	
	private KltDeviceDataModel deviceDataModel;
	private TYPE type;
	
	public UpdateDataModel (TYPE type, KltDeviceDataModel model) {
		this.type = type;
		this.deviceDataModel = model;
	}

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public KltDeviceDataModel getDeviceDataModel() {
		return deviceDataModel;
	}

	public void setDeviceDataModel(KltDeviceDataModel deviceDataModel) {
		this.deviceDataModel = deviceDataModel;
	}

	@Override
	public String toString() {
		return "UpdateDataModel{" +
				"type=" + type +
				", deviceDataModel=" + deviceDataModel +
				'}';
	}
}
