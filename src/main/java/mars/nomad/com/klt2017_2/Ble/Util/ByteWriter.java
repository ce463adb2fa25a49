/*
 * Builds command byte arrays and formats bytes as hex. Find, purge and month commands are fixed
 * four-byte frames; power, brightness and cool-warm frames share a layout where bytes 5 to 8 carry
 * the group from intToByteArray and byte 9 packs the last two bytes of the controller id. Every
 * builder returns a new array.
 */
package mars.nomad.com.klt2017_2.Ble.Util;

import android.util.Log;

import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

public class ByteWriter {
	
	public ByteWriter() {
	}
	
	public static byte[] getFindCommand() {
		byte[] find_byte = new byte[4];
		find_byte[0] = 0x02;
		find_byte[1] = 0x45;
		find_byte[2] = (byte) 0xBA;
		find_byte[3] = 0x0D;
		
		return find_byte;
	}
	
	public static byte[] getPurgeCommand() {
		byte[] purge_byte = new byte[4];
		purge_byte[0] = 0x02;
		purge_byte[1] = 0x43;
		purge_byte[2] = (byte) 0xBC;
		purge_byte[3] = 0x0D;
		
		return purge_byte;
	}
	
	/**
	 * Matches expiryDates against "N " plus the localized month word for N from 1 to 11; any other
	 * string, including a "12 " label, an empty string or a label in another language, falls
	 * through to the last pair. A null argument throws NullPointerException at the first equals.
	 */
	public static byte[] getMonthCommand(String expiryDates) {
		byte[] sendToByte = new byte[4];
		sendToByte[0] = 0x02;
		
		if (expiryDates.equals("1 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x61;
			sendToByte[2] = (byte) 0x9E;
		} else if (expiryDates.equals("2 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x62;
			sendToByte[2] = (byte) 0x9D;
		} else if (expiryDates.equals("3 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x63;
			sendToByte[2] = (byte) 0x9C;
		} else if (expiryDates.equals("4 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x64;
			sendToByte[2] = (byte) 0x9B;
		} else if (expiryDates.equals("5 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x65;
			sendToByte[2] = (byte) 0x9A;
		} else if (expiryDates.equals("6 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x66;
			sendToByte[2] = (byte) 0x99;
		} else if (expiryDates.equals("7 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x67;
			sendToByte[2] = (byte) 0x98;
		} else if (expiryDates.equals("8 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x68;
			sendToByte[2] = (byte) 0x97;
		} else if (expiryDates.equals("9 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x69;
			sendToByte[2] = (byte) 0x96;
		} else if (expiryDates.equals("10 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x6a;
			sendToByte[2] = (byte) 0x95;
		} else if (expiryDates.equals("11 "+ NsLanguageWrapper.getInstance().getStringSet().getP4_control_month())) {
			sendToByte[1] = 0x6b;
			sendToByte[2] = (byte) 0x94;
		} else {
			sendToByte[1] = 0x6c;
			sendToByte[2] = (byte) 0x93;
		}
		sendToByte[3] = 0x0D;
		
		return sendToByte;
	}
	
	/**
	 * Byte 4 picks on or off. For power true, group 3 and lightControllerId 0x0105 the result is
	 * 00 00 00 06 21 00 00 00 03 15.
	 */
	public static byte[] getPowerOnOffByteData(final boolean power, int group, int lightControllerId) {
		byte[] group_byte = intToByteArray(group);
		byte[] lc_id_byte = intToByteArray(lightControllerId);
		
		byte[] sendToByte = new byte[10];
		
		sendToByte[0] = 0x00;
		sendToByte[1] = 0x00;
		sendToByte[2] = 0x00;
		sendToByte[3] = 0x06;
		
		if (power) {
			// byte[4]
			sendToByte[4] = 0x21;
		} else {
			sendToByte[4] = 0x22;
		}
		
		sendToByte[5] = group_byte[0];
		sendToByte[6] = group_byte[1];
		sendToByte[7] = group_byte[2];
		sendToByte[8] = group_byte[3];
		// The shift moves byte 2 up a nibble and the cast keeps eight bits, so only its low nibble
		// survives: 0x0105 and 0x1105 both give 0x15. The parts are added, not ORed, so byte 3's
		// high nibble adds onto it: 0x0115 and 0x0025 both give 0x25.
		sendToByte[9] = (byte) ((lc_id_byte[2] << 4) + lc_id_byte[3]);
		
		return sendToByte;
	}
	
	/**
	 * Same layout as the power frame plus one byte: byte 4 is fixed and byte 10 holds
	 * instantProgress, cast to its low eight bits, so 100 gives 0x64 and 256 gives 0x00.
	 */
	public static byte[] getBrightnessChangeByteData(int instantProgress, int group, int lightControllerId) {
		Log.e("ByteWriter", "brightness progress : " + instantProgress);
		byte[] group_byte = intToByteArray(group);
		byte[] lc_id_byte = intToByteArray(lightControllerId);
		
		byte[] sendToByte = new byte[11];
		
		sendToByte[0] = 0x00;
		sendToByte[1] = 0x00;
		sendToByte[2] = 0x00;
		sendToByte[3] = 0x07;
		
		// byte[4]
		sendToByte[4] = 0x07;
		
		sendToByte[5] = group_byte[0];
		sendToByte[6] = group_byte[1];
		sendToByte[7] = group_byte[2];
		sendToByte[8] = group_byte[3];
		sendToByte[9] = (byte) ((lc_id_byte[2] << 4) + lc_id_byte[3]);
		sendToByte[10] = (byte) instantProgress;
		
		return sendToByte;
	}
	
	public static byte[] getCoolWarmChangeByteData(int instantProgress, int group, int lightControllerId) {
		Log.e("ByteWriter", "coolWarm progress : " + instantProgress);
		byte[] group_byte = intToByteArray(group);
		byte[] lc_id_byte = intToByteArray(lightControllerId);
		
		byte[] sendToByte = new byte[11];
		
		sendToByte[0] = 0x00;
		sendToByte[1] = 0x00;
		sendToByte[2] = 0x00;
		sendToByte[3] = 0x07;
		
		// byte[4]
		sendToByte[4] = 0x03;
		
		sendToByte[5] = group_byte[0];
		sendToByte[6] = group_byte[1];
		sendToByte[7] = group_byte[2];
		sendToByte[8] = group_byte[3];
		sendToByte[9] = (byte) ((lc_id_byte[2] << 4) + lc_id_byte[3]);
		sendToByte[10] = (byte) instantProgress;
		
		
		return sendToByte;
	}
	
	
	/**
	 * Inputs 0 to 15 come back unchanged. Negatives and values of 16 or more return 0.
	 */
	public static int decimalToHex(int start_int) {
		int result_int = 0;
		// toHexString gives one digit only for 0 to 15; a negative gives its eight-digit two's
		// complement, e.g. -1 gives ffffffff, so it fails the length check.
		String hex = Integer.toHexString(start_int); // hex code
		if (hex.length() == 1) { // 16진수 형태의 길이가 1일 경우
			result_int += Integer.parseInt(hex, 16); // + 0
		} else {
			result_int = 0;
		}
		return result_int;
	}
	
	/**
	 * Writes two lowercase hex digits per byte, each pair followed by a space, so the result ends
	 * in a space; null or empty input gives an empty string. Example: {0x0D, (byte) 0xBA} gives
	 * "0d ba ".
	 */
	public static String byteToHexString(byte[] bb) {
		StringBuffer sb = new StringBuffer();
		if (bb != null) {
			for (int i = 0; i < bb.length; i++) {
				byte b = bb[i];
				// The mask is needed because b is sign-extended to int before the shift: 0xBA
				// becomes 0xFFFFFFBA, and >>> 4 then & 0xf leaves 0xB.
				int mask = 0xf;
				// high nibble first, then low nibble
				int k = (b >>> 4) & mask;
				for (int j = 0; j < 2; j++) {
					if (k >= 0 && k <= 9) {
						// Adding 48 maps 0 to 9 onto '0' to '9'; adding 97 - 10 maps 10 to 15 onto
						// 'a' to 'f'.
						sb.append((char) (k + 48));
					} else {
						sb.append((char) (k + 97 - 10));
					}
					k = b & mask;
				}
				sb.append(' ');
			}
		}
		
		
		return sb.toString();
	}
	
	/**
	 * Big-endian: the most significant byte comes first, so 258 gives {0, 0, 1, 2} and -1 gives
	 * four 0xFF bytes.
	 */
	public static byte[] intToByteArray(int value) {
		byte[] byteArray = new byte[4];
		byteArray[0] = (byte) (value >> 24);
		byteArray[1] = (byte) (value >> 16);
		byteArray[2] = (byte) (value >> 8);
		byteArray[3] = (byte) (value);
		
		return byteArray;
	}
}
