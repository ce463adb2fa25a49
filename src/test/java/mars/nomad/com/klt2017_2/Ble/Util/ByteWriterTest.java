/*
 * Checks two ByteWriter conversions: the command bytes for each month label of the period picker,
 * and decimalToHex on a single value.
 */
package mars.nomad.com.klt2017_2.Ble.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteWriterTest {

    @Test
    public void eachMonthLabelOfThePeriodPickerGivesItsCommandFromAToL() {
        for (int month = 1; month <= 12; month++) {
            // the labels as the device control screen lists them
            String label = month + " " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month();
            // Month 1 gives 'a' (0x61) with check byte 0x9E, and month 12 gives 'l'. The third
            // byte is always 0xFF minus the code.
            byte code = (byte) ('a' + month - 1);
            assertArrayEquals(label, new byte[]{0x02, code, (byte) (0xFF - code), 0x0D}, ByteWriter.getMonthCommand(label));
        }
    }

    @Test
    public void decimalToHexKeepsALetterDigit() {
        // The expected result is the input, 12, unchanged.
        assertEquals(12, ByteWriter.decimalToHex(12));
    }
}
