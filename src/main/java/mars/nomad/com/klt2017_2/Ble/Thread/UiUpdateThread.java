/*
 * Runs one background worker that turns queued UpdateDataModel requests into list refreshes on the
 * UI thread. Producers call enQueue, which adds to a concurrent queue and wakes the worker; run
 * sleeps while the queue is empty, then polls one item at a time into updateUi. For all, updateUi
 * reads online devices through KltDbHelper and hands each list to its adapter or posts it as an
 * event; for insert, it reloads the group list or updates one row matched by lcId. getInstance
 * neither starts the thread nor sets the adapters and activity, so a caller must start it and call
 * the setters.
 */
package mars.nomad.com.klt2017_2.Ble.Thread;

import android.app.Activity;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterGroupList;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterNonGroupList;
import mars.nomad.com.klt2017_2.p2_main.Event.UpdateGroupListEvent;
import mars.nomad.com.klt2017_2.p2_main.callback.IDbReadCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Event.EventPoster;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class UiUpdateThread extends Thread {
	
	private AdapterNonGroupList mAdapterNonGroup;
	private AdapterNonGroupList mAdapterNonGroupWithName;
	private AdapterGroupList mAdapterGroupList;
	private Activity mActivity;
	/**
	 * Concurrent, so offer and poll need no lock; the synchronized blocks on this queue only serve
	 * wait and notifyAll.
	 */
	private Queue<UpdateDataModel> mQueue = new ConcurrentLinkedQueue<>();
	
	private static UiUpdateThread instance;
	
	/**
	 * Creates the worker on first call without starting it; every later call returns the same
	 * object until destroyThread clears it.
	 */
	public static UiUpdateThread getInstance() {
		if ( instance == null)
			instance = new UiUpdateThread();
		return instance;
	}

	public void setAdapterNonGroup(AdapterNonGroupList mAdapterNonGroup) {
		this.mAdapterNonGroup = mAdapterNonGroup;
	}

	public void setAdapterNonGroupWithName (AdapterNonGroupList mAdapterNonGroupWithName) {
		this.mAdapterNonGroupWithName = mAdapterNonGroupWithName;
	}

	public void setAdapterGroupList(AdapterGroupList mAdapterGroupList) {
		this.mAdapterGroupList = mAdapterGroupList;
	}

	public void setActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * Private, so getInstance is the only way to obtain the worker.
	 */
	private UiUpdateThread () {}

	/**
	 * Offers first and notifies after, so a woken worker already finds the item in the queue.
	 */
	public void enQueue(UpdateDataModel item) {
		try {
			mQueue.offer(item);
			// notifyAll must be called while holding the mQueue monitor; without it Java throws
			// IllegalMonitorStateException.
			synchronized (mQueue) {
				mQueue.notifyAll();
			}
		} catch (Exception e) {
			ErrorController.showError(e);
		}
	}

	@Override
	public void run() {
		try {
			while (true) {
				// Block until enQueue signals a new item, unless items are already waiting
				synchronized (mQueue) {
					// wait() must hold the mQueue monitor, which is why it sits inside
					// synchronized. The queue is checked under the same monitor that enQueue
					// notifies on, so no signal is missed and each queued item is taken in turn.
					while (mQueue.isEmpty()) mQueue.wait();
				}
				UpdateDataModel item = null;
				try {
					item = mQueue.poll();
				} catch (Exception e) {
					ErrorController.showError(e);
				}
				// poll returns null on an empty queue, so an item taken elsewhere does nothing.
				if(item != null) updateUi(item);
			}
		}catch (Exception e) {
			// An InterruptedException from wait also lands here and ends the loop, so an interrupt
			// is reported through ErrorController like any other error.
			ErrorController.showError(e);
		}
	}
	
	/**
	 * Runs on the worker thread and touches adapters only inside runOnUiThread. A null type makes
	 * the switch throw NullPointerException, which the catch below reports.
	 */
	private void updateUi(final UpdateDataModel item) {
		try {
			switch (item.getType()) {
				case all :
					KltDbHelper.getInstance().getOnLineDevice(new IDbReadCallback() {
						@Override
						public void onNoGroupDevice(final List<KltDeviceDataModel> list) {
							// When the activity is null or finishing, or the adapter is unset, the
							// list is dropped and not retried.
							if(mActivity != null && !mActivity.isFinishing() && mAdapterNonGroup != null) {
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ErrorController.showMessage("[updateUI] NoGroupDevice : " + list.toString());
										mAdapterNonGroup.clearAndAdd(list);
									}
								});
							}
						}

						@Override
						public void onNoGroupWithNameDevice(final List<KltDeviceDataModel> list) {
							if(mActivity != null && !mActivity.isFinishing() && mAdapterNonGroupWithName != null) {
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ErrorController.showMessage("[updateUI] NoGroupWithName : " + list.toString());
										mAdapterNonGroupWithName.clearAndAdd(list);
									}
								});
							}
						}

						@Override
						public void onGroupList(final List<KltGroupDataModel> list) {
							// No adapter check here, because the group list goes out as an
							// UpdateGroupListEvent through EventPoster rather than to an adapter
							// field.
							if(mActivity != null && !mActivity.isFinishing()) {
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ErrorController.showMessage("[updateUI] onGroupList : " + list.toString());
										EventPoster.post(new UpdateGroupListEvent(list));
									}
								});
							}
						}
					});
					break;
				case insert :
					// A device with a group key only refreshes the group list. The two device
					// callbacks ignore their lists.
					if(item != null && item.getDeviceDataModel() != null &&
							StringChecker.isStringNotNull(item.getDeviceDataModel().getGroupKey())) {
						KltDbHelper.getInstance().getOnLineDevice(new IDbReadCallback() {
							@Override
							public void onNoGroupDevice(List<KltDeviceDataModel> list) {}

							@Override
							public void onNoGroupWithNameDevice(List<KltDeviceDataModel> list) {}

							@Override
							public void onGroupList(final List<KltGroupDataModel> list) {
								if(mActivity != null && !mActivity.isFinishing()) {
									mActivity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ErrorController.showMessage("[updateUI] onGroupList : " + list.toString());
											EventPoster.post(new UpdateGroupListEvent(list));
										}
									});
								}
							}
						});
					}else if(!StringChecker.isStringNotNull(item.getDeviceDataModel().getName())){
						if (mActivity != null && !mActivity.isFinishing() && mAdapterNonGroup != null)
							FilterUtil.updateItem(mAdapterNonGroup, mAdapterNonGroup.getData(), item.getDeviceDataModel(), mActivity, new Predicate<KltDeviceDataModel>() {
								@Override
								public boolean apply(KltDeviceDataModel model) {
									if(model.getLcId().equals(item.getDeviceDataModel().getLcId())) return true;
									return false;
								}
							});
					}else {
						if(mActivity != null && !mActivity.isFinishing() && mAdapterNonGroupWithName != null)
							FilterUtil.updateItem(mAdapterNonGroupWithName, mAdapterNonGroupWithName.getData(), item.getDeviceDataModel(), mActivity, new Predicate<KltDeviceDataModel>() {
								@Override
								public boolean apply(KltDeviceDataModel model) {
									if(model.getLcId().equals(item.getDeviceDataModel().getLcId()))
										return true;
									return false;
								}
							});
					}
					break;
				default:
			}
		} catch (Exception e) {
			ErrorController.showError(e);
		}
	}

	public void destroyThread() {
		try {
			// Ends this worker (the interrupt ends its wait) and clears the static reference, so
			// the next getInstance call builds a new UiUpdateThread.
			interrupt();
			instance = null;
		} catch (Exception e) {
			ErrorController.showError(e);
		}
	}

}
