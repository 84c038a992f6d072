/*
 * Connects an Android device to a Bluetooth printer over an RFCOMM socket and turns drawing calls
 * into the printer's binary command bytes. The printer address arrives either as extras of a
 * broadcast handled by onReceive or through the setters. open() must succeed before any command
 * has effect, because write and read do nothing while their streams are null. The label_ methods
 * emit fixed-layout commands with 16-bit little-endian numbers, while the note_ methods send short
 * runs of 0x1B/0x1D commands, each run starting with a reset. Bitmaps are first converted into the
 * shared data field and barcode text into the shared mBuffer field, and the sending code reads
 * these fields right after filling them, so calls on one instance should not overlap across
 * threads.
 */
package com.example.jq_printer_jlp351;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * As a receiver it only records the broadcast's device name and address; all connection and
 * printing state lives in instance fields, except the chosen device, which is static and so seen
 * by every instance.
 */
public class JQ_PRINTER_JLP351 extends BroadcastReceiver {
    /**
     * Standard Bluetooth Serial Port Profile UUID; open() asks the remote device for an RFCOMM
     * channel with this service record.
     */
    private final UUID MY_UUID = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Extra keys that onReceive reads; a sender of the broadcast must use exactly these strings,
     * spelling included, or the stored values come back null.
     */
    private static final String EXTRA_BLUETOOTH_DEVICE_ADDRESS = "Bluetooth Device Adrress";
    private static final String EXTRA_BLUETOOTH_DEVICE_NAME = "Bluetooth Device Name";
    /**
     * Connection state set by open() and cleared by close(); each field stays null while no
     * connection is open, and that null is how write, read and volt_get detect that state.
     */
    private BluetoothAdapter mBtAdapter = null;
    private BluetoothDevice mBtDevice = null;
    private BluetoothSocket mBtSocket = null;
    private InputStream mBtInputStream = null;
    private OutputStream mBtOutputStream = null;

    /**
     * Static, so a value stored through one instance is the one every other instance's open()
     * uses; the name is only logged, while the address selects the device.
     */
    private static String mBtDevNameChosen = null;
    private static String mBtDevAddrChosen = null;

    /**
     * Last activity passed to scan or to a resource-based graphic method; used to start the scan
     * screen and to reach app resources.
     */
    private Activity activity = null;

    // stores the name and address of the device chosen in the scan activity
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null for a missing key, so a broadcast without these extras
        // clears a previously chosen device and open() will then return false.
        mBtDevNameChosen = intent.getStringExtra(EXTRA_BLUETOOTH_DEVICE_NAME);
        mBtDevAddrChosen = intent.getStringExtra(EXTRA_BLUETOOTH_DEVICE_ADDRESS);
        Log.v("tag", ""+mBtDevNameChosen+" "+mBtDevAddrChosen);
    }

    /**
     * @param: String device name
     * @return: void
     * @function: set current the active device name by user needs
     */
    public void set_remote_device_name(String n_name)
    {
        // Only the log lines read the name; changing it does not change which device open()
        // connects to.
        mBtDevNameChosen = n_name;
    }

    /**
     * Takes effect on the next open(); a connection that is already open keeps using the old
     * device until close() and open() run again.
     */
    public void set_remote_device_address(String n_address) {mBtDevAddrChosen = n_address;}

    /**
     * @param: MainActivity pointer
     * @return: void
     * @function: remind active device scan
     */
    public void scan(Activity activity){
        // The activity is stored even when null, replacing any earlier one.
        this.activity = activity;
        if(null != this.activity){
            // Starting the scan screen returns at once; the chosen device is known here only after
            // onReceive or a setter has stored it.
            Intent _intent = new Intent(activity,
                    JQ_BT_ACTIVITY.class);
            activity.startActivity(_intent);
        }
    }

    /**
     * @return: true if the device is connected
     * @function: connect to the chosen device
     */
    public boolean open(){
        Log.v("open",""+mBtDevNameChosen+" "+mBtDevAddrChosen);
        // With no address chosen, nothing is opened and any earlier connection is left as it was,
        // since close() has not run yet.
        if (null == mBtDevAddrChosen)
            return false;

        boolean _retVal = true;
        // Drops any earlier connection first; this also nulls both cached streams, which the null
        // checks further down rely on to fetch the new socket's streams instead of keeping the old
        // ones.
        close();
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // An ongoing device discovery slows an RFCOMM connect, so it is stopped before connecting.
        if (mBtAdapter.isDiscovering())
            mBtAdapter.cancelDiscovery();
        // Builds a device object from the stored address string; no radio traffic happens until
        // connect().
        mBtDevice = mBtAdapter.getRemoteDevice(mBtDevAddrChosen);

        try {
            mBtSocket = mBtDevice.createRfcommSocketToServiceRecord(MY_UUID);

            // Polls every 100 ms while the socket is null, giving up after 30 sleeps (about 3
            // seconds); the null check below then reports failure.
            int i = 0;
            while (null == mBtSocket) {
                if (i++ >= 30)
                    break;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            mBtSocket = null;
            return false;
        }

        if (null == mBtSocket)
            return false;

        try {
            // connect() blocks the calling thread until the link is up or fails, so open() should
            // not run on the UI thread.
            mBtSocket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the socket is closed and nulled, so a later close() has nothing left to
            // release and write/read see no connection.
            try {
                mBtSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            mBtSocket = null;
            return false;
        }

        // Streams are fetched once per connection; the close() at the top left both null, so these
        // branches always run after a successful connect.
        if (null == mBtOutputStream) {
            try {
                mBtOutputStream = mBtSocket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    mBtOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                mBtOutputStream = null;
                return false;
            }
        }

        if (mBtInputStream == null) {
            try {
                mBtInputStream = mBtSocket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    mBtInputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                mBtInputStream = null;
                return false;
            }
        }

        // _retVal is never changed, so reaching this line means every step succeeded.
        return _retVal;
    }

    /**
     * Releases the socket and both streams, each in its own try so one failing close does not stop
     * the others; every field is nulled, so repeated calls are harmless and the I/O methods then
     * report no connection.
     */
    public void close() {
        if (mBtSocket != null) {
            try {
                mBtSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mBtSocket = null;
        }

        if (mBtOutputStream != null) {
            try {
                mBtOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mBtOutputStream = null;
        }

        if (mBtInputStream != null) {
            try {
                mBtInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mBtInputStream = null;
        }
    }

    public String volt_get() {
        if (mBtOutputStream == null)
            return null;
        if (mBtInputStream == null)
            return null;

        // Query command; the reply is expected to be exactly four bytes, which are returned as a
        // string.
        byte [] _cmd = { 0x1E, 0x64, 0x56 };
        try {
            mBtOutputStream.write(_cmd);
        } catch (IOException e1) {
            e1.printStackTrace();
            return null;
        }

        // Collects the four bytes over up to 30 read calls, since one read may return only part of
        // the reply; each read blocks until data arrives, so 30 counts calls, not time. Example:
        // replies of 1 then 3 bytes give cnt 1 then 4, and the loop ends on the second pass.
        int i = 0;
        int cnt = 0;
        int num = 4;
        byte [] _buf = { '0', '0', '0', '0' };
        while (i++ < 30) {
            try {
                int _n = mBtInputStream.read(_buf, cnt, num-cnt);
                // End of stream means the link closed; no partial answer is returned.
                if (_n < 0)
                    return null;
                cnt += _n;
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
            if (cnt == num)
                break;
        }

        // Fewer than four bytes after 30 reads also gives null, so a non-null result is always
        // built from exactly four bytes.
        if (cnt != num)
            return null;
        // Decoded with the platform default charset.
        String _str = new String(_buf);
        return _str;
    }

    /**
     * Returns false when not connected or when the stream write throws; the label_ and note_
     * builders ignore this result, so a failed command shows only in the log.
     */
    public boolean write(byte [] _cmd, int pos, int len) {
        if (mBtOutputStream == null)
            return false;
        try {
            mBtOutputStream.write(_cmd, pos, len);
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads up to len bytes into _buf and returns how many arrived; -1 only when not connected.
     */
    public int read(byte [] _buf, int len, int millsec) {
        int _num = 0;

        if (mBtInputStream == null)
            return -1;

        // millsec only sets the number of read attempts, one per 100 ms: 1000 gives 10 attempts,
        // and anything below 100 gives none and returns 0. Each read blocks until some data
        // arrives, so the real wait is not bounded by millsec.
        int i = millsec/100;
        while (i-- > 0) {
            try {
                int _n = mBtInputStream.read(_buf, _num, len-_num);
                // End of stream or an IOException ends the loop, and the bytes gathered so far are
                // still counted in the result.
                if (_n < 0)
                    break;
                _num += _n;
            } catch (IOException e1) {
                e1.printStackTrace();
                break;
            }
            if (_num == len)
                break;
        }
        return _num;
    }

    /**
     * Writes a 12-byte command: three fixed bytes, four 16-bit little-endian fields and a trailing
     * zero.
     */
    public void label_create(int x, int y, int height, int quantity) {
        byte[] _cmd = new byte[3 * 4];
        int idx = 0;

        _cmd[idx++] = 0x1A;
        _cmd[idx++] = 0x5B;
        _cmd[idx++] = 0x01;

        // Low byte first: x = 300 (0x012C) is sent as 0x2C then 0x01; values outside 0..65535 keep
        // only their low 16 bits.
        _cmd[idx++] = (byte) x;
        _cmd[idx++] = (byte) (x >> 8);

        _cmd[idx++] = (byte) y;
        _cmd[idx++] = (byte) (y >> 8);

        _cmd[idx++] = (byte) height;
        _cmd[idx++] = (byte) (height >> 8);

        _cmd[idx++] = (byte) quantity;
        _cmd[idx++] = (byte) (quantity >> 8);

        _cmd[idx++] = 0x00;

        write(_cmd, 0, _cmd.length);
    }

    /**
     * Text command: three fixed bytes, 16-bit x, y, size and attribute words, then the GBK text
     * and a zero terminator, all sent in one write.
     */
    public void label_text(int x, int y, String purText, int size, boolean incx, boolean incy, boolean bold, boolean ulin, int rotation, int wt, int ht) {

        byte[] _data = new byte[250];
        // The command is built in a 1024-byte buffer; 11 header bytes plus the terminator leave
        // 1012 bytes, so longer GBK text makes the copy below throw.
        byte[] _cmd = new byte[1024];
        int idx = 0;

        idx = 0;
        _cmd[idx++] = 0x1A;
        _cmd[idx++] = 0x54;
        _cmd[idx++] = 0x01;
        // x
        _cmd[idx++] = (byte) x;
        _cmd[idx++] = (byte) (x >> 8);
        // y
        _cmd[idx++] = (byte) y;
        _cmd[idx++] = (byte) (y >> 8);
        // size
        _cmd[idx++] = (byte) size;
        _cmd[idx++] = (byte) (size >> 8);
        // attr
        short attr = 0;
        // Attribute word, low byte first: bit 0 incx, bit 1 bold, bit 2 incy, bit 3 underline,
        // bits 4-5 rotation, bits 8-11 wt, bits 12-15 ht. Example: bold, rotation 90, wt 1 and ht
        // 1 give 0x0002|0x0010|0x0100|0x1000 = 0x1112, sent as 0x12 then 0x11.
        if (incx) attr |= 0x1;
        if (incy) attr |= 0x4;
        if (bold) attr |= 0x2;
        if (ulin) attr |= 0x8;
        // Only 90, 180 and 270 set rotation bits; any other angle, such as 45 or -90, prints
        // unrotated.
        switch (rotation) {
            case 90: attr |= 0x10; break;
            case 180: attr |= 0x20; break;
            case 270: attr |= 0x30; break;
            case 0:
            default: attr |= 0x00; break;
        }
        // wt and ht are masked to 0..15 so they cannot spill into other bits; ht 15 sets bit 15,
        // which makes the short negative but leaves the two sent bytes as intended.
        attr |= (wt & 0x0F) << 8;
        attr |= (ht & 0x0F) << 12;
        _cmd[idx++] = (byte) (attr);
        _cmd[idx++] = (byte) (attr >> 8);

        // Empty text sends just the header and the terminator.
        if (purText.length() > 0) {
            try {
                _data = purText.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            System.arraycopy(_data, 0, _cmd, idx, _data.length);
            idx += _data.length;
        }

        _cmd[idx++] = 0x00;

        // Only idx bytes go out, not the whole 1024-byte buffer.
        write(_cmd, 0, idx);
    }

    /**
     * Line command: three fixed bytes, five 16-bit little-endian fields (x, y, height, width,
     * line) and a closing 0x01, 14 bytes in all; the fifteenth buffer byte is never sent.
     */
    public void label_line(int x, int y, int height, int width, int line) {
        byte[] _cmd = new byte[1 + 1 + 12 + 1];
        int idx = 0;

        idx = 0;
        _cmd[idx++] = 0x1A;

        _cmd[idx++] = 0x5C;
        _cmd[idx++] = 0x01;

        _cmd[idx++] = (byte) x;
        _cmd[idx++] = (byte) (x >> 8);

        _cmd[idx++] = (byte) y;
        _cmd[idx++] = (byte) (y >> 8);

        _cmd[idx++] = (byte) height;
        _cmd[idx++] = (byte) (height >> 8);

        _cmd[idx++] = (byte) width;
        _cmd[idx++] = (byte) (width >> 8);

        _cmd[idx++] = (byte) line;
        _cmd[idx++] = (byte) (line >> 8);

        _cmd[idx++] = 0x01;

        write(_cmd, 0, idx);
    }

    /**
     * Same 14-byte layout as label_line with a different second byte; index 0 is set apart and idx
     * starts at 1, so every field lands where label_line puts it.
     */
    public void label_rect(int x, int y, int height, int width, int line) {
        byte[] _cmd = new byte[1 + 1 + 12 + 1];

        _cmd[0] = 0x1A;
        int idx = 1;

        _cmd[idx++] = 0x26;
        _cmd[idx++] = 0x01;

        _cmd[idx++] = (byte) x;
        _cmd[idx++] = (byte) (x >> 8);

        _cmd[idx++] = (byte) y;
        _cmd[idx++] = (byte) (y >> 8);

        _cmd[idx++] = (byte) height;
        _cmd[idx++] = (byte) (height >> 8);

        _cmd[idx++] = (byte) width;
        _cmd[idx++] = (byte) (width >> 8);

        _cmd[idx++] = (byte) line;
        _cmd[idx++] = (byte) (line >> 8);

        _cmd[idx++] = 0x01;

        write(_cmd, 0, idx);
    }


    /**
     * 2D barcode: an 11-byte header at indices 0-10, the GBK text from index 11 and a zero
     * terminator, sent as 12 plus the text length in bytes.
     */
    public void label_barcode_2d(int x, int y, String text, int rotation) {
        // The 256-byte buffer leaves room for at most 244 bytes of GBK text.
        byte[] _cmd = new byte[256];
        byte[] _data = null;

        _cmd[0] = 0x1A;
        _cmd[1] = 0x31;
        _cmd[2] = 0x00;
        _cmd[3] = 0x00;
        _cmd[4] = 0x02;
        _cmd[5] = (byte) x;
        _cmd[6] = (byte) (x >> 8);
        _cmd[7] = (byte) y;
        _cmd[8] = (byte) (y >> 8);
        // length
        _cmd[9] = 0x03;
        // rotation
        switch (rotation) {
            // Angles map to codes 0-3, reusing rotation to hold the code; any other value,
            // negative angles included, is sent as 0.
            case 0:
            default:
                rotation = 0;
                break;
            case 90:
                rotation = 1;
                break;
            case 180:
                rotation = 2;
                break;
            case 270:
                rotation = 3;
                break;
        }
        _cmd[10] = (byte) rotation;

        try {
            _data = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.arraycopy(_data, 0, _cmd, 10 + 1, _data.length);
        _cmd[10 + 1 + _data.length] = 0x00;

        write(_cmd, 0, 10 + 1 + _data.length + 1);
    }

    /**
     * 1D barcode: a 12-byte header at indices 0-11, GBK text from index 12 and a zero terminator;
     * the text may take at most 243 bytes of the 256-byte buffer.
     */
    public void label_barcode_1d(int x, int y, String text, int height, int width, int rotation) {
        byte[] _cmd = new byte[256];
        byte[] _data = null;

        _cmd[0] = 0x1A;
        _cmd[1] = 0x30;
        _cmd[2] = 0x00;

        _cmd[3] = (byte) x;
        _cmd[4] = (byte) (x >> 8);
        _cmd[5] = (byte) y;
        _cmd[6] = (byte) (y >> 8);
        // encode
        _cmd[7] = 0x49;
        // height
        _cmd[8] = (byte) height;
        _cmd[9] = (byte) (height >> 8);

        // Only the low 8 bits of width are sent, unlike the 16-bit height.
        _cmd[10] = (byte) width;
        // rotation
        switch (rotation) {
            case 0:
            default:
                rotation = 0;
                break;
            case 90:
                rotation = 1;
                break;
            case 180:
                rotation = 2;
                break;
            case 270:
                rotation = 3;
                break;
        }
        _cmd[11] = (byte) rotation;

        try {
            _data = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.arraycopy(_data, 0, _cmd, 11 + 1, _data.length);
        _cmd[11 + 1 + _data.length] = 0x00;

        write(_cmd, 0, 11 + 1 + _data.length + 1);
    }

    public void label_print() {
        byte[] _cmd = { 0x1A, 0x4F, 0x00 };
        write(_cmd, 0, _cmd.length);
    }

    public void label_feed() {
        byte[] _cmd = { 0x1A, 0x0C, 0x00 };
        write(_cmd, 0, _cmd.length);
    }

    /**
     * Prints an image file as a row-major 1-bit raster, split into vertical chunks whose data
     * stays within 4000 bytes each.
     */
    public void label_graphic(int x, int y, String url) {
        byte[] _cmd = new byte[12];
        int _max_data_load_length = 4000;

        Bitmap _bitmap = BitmapFactory.decodeFile(url);

        // bmp_print_format fills the shared data field that the writes below send; a bitmap over
        // 576 pixels wide is dropped with nothing sent.
        if (!bmp_print_format(_bitmap))
            return;

        int w = _bitmap.getWidth();
        int h = _bitmap.getHeight();
        // Bytes per row, rounded up: width 100 gives 13.
        int data_length_h = (w -1)/8 + 1;
        int data_length_v = h;
        // Rows per chunk are chosen so that rows times bytes per row stays within 4000. Example:
        // width 576 gives 72 bytes per row and 4000/72 = 55 rows, so a 200-row image goes out as
        // 55, 55, 55 and a final 35.
        int vec_blocks_v = data_length_v;

        // caculate vertical blocks in case of exceeding limits of printer
        if (data_length_v * data_length_h > _max_data_load_length)
            vec_blocks_v = _max_data_load_length/data_length_h;

        // block print
        int accu_vec_v = 0;
        // Each full chunk sends a 12-byte header (x, y, width in pixels and row count, all 16-bit
        // little-endian, with index 11 left at 0) followed by its rows, taken from data starting
        // accu_vec_v rows in.
        while (data_length_v > vec_blocks_v) {
            _cmd[0] = 0x1A;
            _cmd[1] = 0x21;
            _cmd[2] = 0x00;

            _cmd[3] = (byte) x;
            _cmd[4] = (byte) (x >> 8);

            _cmd[5] = (byte) y;
            _cmd[6] = (byte) (y >> 8);

            _cmd[7] = (byte) w;
            _cmd[8] = (byte) (w >> 8);

            _cmd[9] = (byte) vec_blocks_v;
            _cmd[10] = (byte) (vec_blocks_v >> 8);

            write(_cmd, 0, _cmd.length);

            write(data, accu_vec_v * data_length_h, vec_blocks_v * data_length_h);

            // y moves down by the rows just sent so the next chunk prints directly below;
            // accu_vec_v tracks the matching row offset into data.
            y += vec_blocks_v;
            data_length_v -= vec_blocks_v;
            accu_vec_v += vec_blocks_v;
        }

        // last block call
        _cmd[0] = 0x1A;
        _cmd[1] = 0x21;
        _cmd[2] = 0x00;

        _cmd[3] = (byte) x;
        _cmd[4] = (byte) (x >> 8);

        _cmd[5] = (byte) y;
        _cmd[6] = (byte) (y >> 8);

        _cmd[7] = (byte) w;
        _cmd[8] = (byte) (w >> 8);

        // The remaining rows, from 1 up to vec_blocks_v, or the whole image when it fits in one
        // chunk.
        _cmd[9] = (byte) data_length_v;
        _cmd[10] = (byte) (data_length_v >> 8);

        write(_cmd, 0, _cmd.length);

        write(data, accu_vec_v * data_length_h, data_length_v * data_length_h);
    }

    //图片打印
    public void label_graphic(int x, int y, int url, Activity aa) {
        // Same chunked raster output as the file version, but the bitmap comes from an app
        // resource id read through aa, which also replaces the stored activity.
        activity = aa;
        byte[] _cmd = new byte[12];
        int _max_data_load_length = 4000;

        Bitmap _bitmap = BitmapFactory.decodeResource(activity.getResources(), url);
        Log.v("res",""+url);

        int w = _bitmap.getWidth();
        int h = _bitmap.getHeight();
        Log.v("tag width",""+w);
        Log.v("tag height",""+h);

        if (!bmp_print_format(_bitmap))
            return;

        int data_length_h = (w-1)/8 + 1;
        int data_length_v = h;
        int vec_blocks_v = data_length_v;

        // caculate vertical blocks in case of exceeding limits of printer
        if (data_length_v * data_length_h > _max_data_load_length)
            vec_blocks_v = _max_data_load_length/data_length_h;

        // block print
        int accu_vec_v = 0;
        while (data_length_v > vec_blocks_v) {
            _cmd[0] = 0x1A;
            _cmd[1] = 0x21;
            _cmd[2] = 0x00;

            _cmd[3] = (byte) x;
            _cmd[4] = (byte) (x >> 8);

            _cmd[5] = (byte) y;
            _cmd[6] = (byte) (y >> 8);

            _cmd[7] = (byte) w;
            _cmd[8] = (byte) (w >> 8);

            _cmd[9] = (byte) vec_blocks_v;
            _cmd[10] = (byte) (vec_blocks_v >> 8);

            write(_cmd, 0, _cmd.length);

            write(data, accu_vec_v * data_length_h, vec_blocks_v * data_length_h);

            y += vec_blocks_v;
            data_length_v -= vec_blocks_v;
            accu_vec_v += vec_blocks_v;
        }

        // last block call
        _cmd[0] = 0x1A;
        _cmd[1] = 0x21;
        _cmd[2] = 0x00;

        _cmd[3] = (byte) x;
        _cmd[4] = (byte) (x >> 8);

        _cmd[5] = (byte) y;
        _cmd[6] = (byte) (y >> 8);

        _cmd[7] = (byte) w;
        _cmd[8] = (byte) (w >> 8);

        _cmd[9] = (byte) data_length_v;
        _cmd[10] = (byte) (data_length_v >> 8);

        write(_cmd, 0, _cmd.length);

        write(data, accu_vec_v * data_length_h, data_length_v * data_length_h);
    }

    /**
     * Raster from the most recent bmp_print_format or note_bmp_print_format call; the two use
     * different layouts, so each graphic method must read it right after its own converter has
     * run.
     */
    byte[] data = null;
    byte[] outdata = null;
    int count = 0;
    /**
     * ASCII '0' to '9' only; other Unicode digits return false.
     */
    private boolean IsNumber(char character){
        if(character >= '0' && character <= '9'){
            return true;
        }
        else{
            return false;
        }
    }

    // Returns false, and builds no data, for a bitmap wider than the printer's 576 dots.
    private boolean bmp_print_format(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Log.v("tag height:",""+height+" ");
        if (width > 18*32)
            return false;
        // Row-major layout: each row takes byte_width bytes and pixel i of row j is bit i%8 of
        // byte j*byte_width + i/8, so the lowest bit is the leftmost pixel. Example: width 20
        // gives 3 bytes per row, and pixel 10 of row 2 is bit 2 (0x04) of byte 7.
        int byte_width = (width-1)/8+1;
        int[] pixels = new int[width * height];

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        data = new byte[byte_width * height];

        int i, j;
        for (i = 0; i < data.length; i++){
            data[i] = 0x00;
        }

        int gray;
        for (j = 0; j < height; j++) {
            for (i = 0; i < width; i++) {
                // Luminance from weighted RGB at 30, 59 and 11 per cent; alpha is not read, so a
                // transparent pixel is judged by its color bits alone, and values below 128 print
                // as black.
                gray = (((pixels[j*width+i]>>16)&0xff)*30 +
                        ((pixels[j*width+i]>>8)&0xff)*59 +
                        (pixels[j*width+i]&0xff)*11)/100;
                if (gray < 128){
                    data[j * byte_width + i / 8] |=
                            ((byte)(1 << (i % 8)));
                }
            }
        }
        // Every conversion also appends the new raster to a file on external storage.
        writeFile();
        return true;
    }



    //将数据写入文件中
    private void writeFile() {
        // Appends the raw bytes of data to Download/log.txt under external storage; failures are
        // only logged and never stop the print that follows.
        File sd_file = null;
        boolean sdcardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if(sdcardExist){
            //获得绝对路径
            sd_file = Environment.getExternalStorageDirectory().getAbsoluteFile();
        }
        // SD卡下面的Download目录（可直接使用绝对路径）
        //假设在SD卡中Download下创建文件
        File source_file = new File(sd_file+File.separator+"Download"+File.separator+"log.txt");

        //在指定的文件夹中创建文件
        if(!source_file.exists()){
            try {
                source_file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fout = null;
        try {
            // Opened in append mode, so the file grows by one raster per call.
            fout = new FileOutputStream(source_file, true);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }
        // One write call per byte on the file stream.
        for(int i=0;i<data.length;i++){
            try {
                fout.write(data[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fout.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a line of text as a run of separate commands: reset, horizontal position, print mode,
     * font, bold, rotation, alignment, then the GBK text and 0x0D.
     */
    public void note_text(int x, String text, int type, int size, boolean incx, boolean bold, boolean inverse, int rotation, boolean inverse_color, boolean under_line) {
        byte[] _cmd = new byte[8];
        byte[] _data = null;

        // Reset first, so no setting from an earlier call carries over into this line.
        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        _cmd[0] = 0x1B;
        _cmd[1] = 0x24;

        _cmd[2] = (byte) x;
        _cmd[3] = (byte) (x >> 8);
        write(_cmd, 0, 4);

        // Mode byte: incx 0x08, under_line 0x10, inverse_color 0x20, inverse 0x80; incx with
        // under_line gives 0x18.
        byte pos = 0x00;
        if (incx)
            pos |= 0x08;
        if (inverse)
            pos |= 0x80;
        if (inverse_color)
            pos |= 0x20;

        if (under_line)
            pos |= 0x10;

        _cmd[0] = 0x1B;
        _cmd[1] = 0x21;
        _cmd[2] = pos;
        write(_cmd, 0, 3);

        int font;
        // size only picks between two fonts: above 20 gives 0 and 0x10, otherwise 1 and 0x11; both
        // values are sent one after the other with the same two leading bytes.
        if (size > 20) {
            pos = 0x0;
            font = 0x10;
        }
        else {
            pos = 0x1;
            font = 0x11;
        }

        _cmd[0] = 0x1B;
        _cmd[1] = 0x4D;
        _cmd[2] = pos;
        write(_cmd, 0, 3);

        _cmd[2] = (byte) font;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x42;
        if (bold)
            _cmd[2] = 0x01;
        else
            _cmd[2] = 0x00;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1B;
        _cmd[1] = 0x56;
        // Angles other than 90, 180 and 270 send 0.
        if (rotation == 90)
            _cmd[2] = 0x01;
        else if (rotation == 180)
            _cmd[2] = 0x02;
        else if (rotation == 270)
            _cmd[2] = 0x03;
        else
            _cmd[2] = 0x00;

        write(_cmd, 0, 3);

        _cmd[0] = 0x1B;
        _cmd[1] = 0x61;
        // Only type 0, 1 and 2 set the third byte, so callers keep to that range.
        if (type == 0)
            _cmd[2] = 0x00;
        else if (type == 1)
            _cmd[2] = 0x01;
        else if (type == 2)
            _cmd[2] = 0x02;
        write(_cmd, 0, 3);

        byte[] str = new byte[0];
        try {
            str = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        _data = new byte[str.length];
        try {
            _data = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The text and its closing 0x0D go out as separate writes.
        write(_data, 0, _data.length);

        // 0x0D ends the line; note_feed(false) sends the same byte.
        _cmd[0] = 0x0D;
        write(_cmd, 0, 1);
    }

    /**
     * Same sequence as the positioned overload without the position command, with three font sizes
     * and left_right setting bit 0x20; the parameter order differs from that overload,
     * inverse_color coming before rotation.
     */
    public void note_text(String text, int type, int size, boolean incx, boolean bold, boolean inverse, boolean inverse_color, int rotation, boolean left_right, boolean under_line) {
        byte[] _cmd = new byte[8];
        byte[] _data = null;

        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        byte pos = 0x00;
        if (incx)
            pos |= 0x08;
        if (inverse)
            pos |= 0x80;
        if (under_line)
            pos |= 0x10;

        if (left_right)
            pos |= 0x20;

        _cmd[0] = 0x1B;
        _cmd[1] = 0x21;
        _cmd[2] = pos;
        write(_cmd, 0, 3);

        int font;
        // Three tiers: above 30 sends 3 and 0x13, 21 to 30 sends 0 and 0x10, 20 or less sends 1
        // and 0x11; size 24 picks 0 and 0x10.
        if (size > 30) {
            pos = 0x03;
            font = 0x13;
        }
        else if (size > 20) {
            pos = 0x0;
            font = 0x10;
        }
        else {
            pos = 0x01;
            font = 0x11;
        }

        _cmd[0] = 0x1B;
        _cmd[1] = 0x4D;
        _cmd[2] = pos;
        write(_cmd, 0, 3);

        _cmd[2] = (byte) font;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x42;
        if (bold)
            _cmd[2] = 0x01;
        else
            _cmd[2] = 0x00;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1B;
        _cmd[1] = 0x56;
        if (rotation == 90)
            _cmd[2] = 0x01;
        else if (rotation == 180)
            _cmd[2] = 0x02;
        else if (rotation == 270)
            _cmd[2] = 0x03;
        else
            _cmd[2] = 0x00;

        write(_cmd, 0, 3);

        _cmd[0] = 0x1B;
        _cmd[1] = 0x61;
        if (type == 0)
            _cmd[2] = 0x00;
        else if (type == 1)
            _cmd[2] = 0x01;
        else if (type == 2)
            _cmd[2] = 0x02;
        write(_cmd, 0, 3);

        byte[] str = new byte[0];
        try {
            str = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        _data = new byte[str.length];
        try {
            _data = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        write(_data, 0, _data.length);

        _cmd[0] = 0x0D;
        write(_cmd, 0, 1);
    }

    /**
     * Prints a barcode: reset, horizontal position, height, a fixed width setting, the bold flag,
     * then the 0x1D 0x6B 0x08 header followed by the auto-encoded text, its zero terminator and
     * 0x0D.
     */
    public void note_barcode_1d(int x, String text, int height, boolean bold) {
        byte[] _cmd = new byte[8];

        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        _cmd[0] = 0x1B;
        _cmd[1] = 0x24;

        _cmd[2] = (byte) x;
        _cmd[3] = (byte) (x >> 8);
        write(_cmd, 0, 4);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x68;
        // Height is one byte, so only 0..255 keeps its value; 300 would be sent as 44.
        _cmd[2] = (byte) height;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x77;
        _cmd[2] = 0x02;
        write(_cmd, 0, 3);

        byte pos = 0x00;
        if (bold)
            pos |= 0x02;
        _cmd[0] = 0x1D;
        _cmd[1] = 0x48;
        _cmd[2] = pos;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x6B;
        _cmd[2] = 0x08;
        write(_cmd, 0, 3);

        // Fills mBuffer and mCount; the terminator goes after the last encoded byte, so the count
        // sent below includes it.
        esc_code128_auto_encode(text);
        mBuffer[mCount++] = 0x00;
        write(mBuffer, 0, mCount);

        _cmd[0] = 0x0D;
        write(_cmd, 0, 1);
    }

    /**
     * Same as the positioned overload without the position command.
     */
    public void note_barcode_1d(String text, int height, boolean bold) {
        byte[] _cmd = new byte[8];

        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x68;
        _cmd[2] = (byte) height;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x77;
        _cmd[2] = 0x02;
        write(_cmd, 0, 3);

        byte pos = 0x00;
        if (bold)
            pos |= 0x02;
        _cmd[0] = 0x1D;
        _cmd[1] = 0x48;
        _cmd[2] = pos;
        write(_cmd, 0, 3);

        _cmd[0] = 0x1D;
        _cmd[1] = 0x6B;
        _cmd[2] = 0x08;
        write(_cmd, 0, 3);

        esc_code128_auto_encode(text);
        mBuffer[mCount++] = 0x00;
        write(mBuffer, 0, mCount);

        _cmd[0] = 0x0D;
        write(_cmd, 0, 1);
    }

    /**
     * Output of esc_code128_auto_encode: bytes 0 to mCount-1 hold the escape string, rebuilt on
     * each call.
     */
    byte[] mBuffer = new byte[1024];
    int mCount = 0;

    /**
     * Turns mStr into a Code 128 escape string in mBuffer: '{' followed by 'A', 'B' or 'C'
     * switches code set, '{{' stands for a literal '{', code C digits go as ASCII pairs, and a
     * check character ends the string. The check is the start value plus each symbol value times
     * its position, modulo 103. Example: "1234" starts in C with 105, adds 12×1 and 34×2 to reach
     * 185, and 185 % 103 = 82 gives "{C123482".
     */
    private void esc_code128_auto_encode(String mStr) {
        int i = 0;
        mCount = 0;
        // A fresh 1024-byte buffer on each call, which also bounds how long the encoded text can
        // be.
        mBuffer = new byte[1024];
        int code_type;  // current code set: 99 = C, 100 = B, 101 = A
        int sum;        // weighted checksum, starts with the start character value
        // The start set comes from the first characters: C for four leading digits, else B when
        // the first character is space or above, else A. mStr must not be empty, since the B test
        // reads charAt(0).
        int checkCode;

        // Autoencode
        if (IsDataOfCodeC(mStr)) {
            mBuffer[mCount++] = '{';
            mBuffer[mCount++] = 'C';
            code_type = 99;
            sum = 105;
        } else if (IsDataOfCodeB(mStr)) {
            mBuffer[mCount++] = '{';
            mBuffer[mCount++] = 'B';
            code_type = 100;
            sum = 104;
        } else if (IsDataOfCodeA(mStr)) {
            mBuffer[mCount++] = '{';
            mBuffer[mCount++] = 'A';
            code_type = 101;
            sum = 103;
        } else {
            // Not reached for non-empty text: every character is either at least ' ' or at most
            // '_', so the B or A test above passes.
            code_type = 0;
            sum = 0;
        }

        // j is the position weight of the next symbol, starting at 1 after the start character;
        // each symbol that adds to sum, set switches included, increments it.
        int j = 1;
        while (i < mStr.length()) {
            // A character above 127 at the current position ends the method at once, before any
            // check character is added.
            if (mStr.charAt(i) > 127) {
                return;
            }
            // Labelled so that an inner break switchToA leaves the switch and reaches the shared
            // switch-to-A step below; each case ends with continue, which skips that step after a
            // switch to B or C.
            switchToA:
            switch (code_type) {
                case 99:
                    // In C, digits are consumed in pairs; any other situation ends the run by
                    // switching to B, or to A when B cannot take what follows.
                    for (; i < mStr.length(); i += 2) {
                        if (i + 1 < mStr.length()) {
                            // two digits are encoded as one code C character
                            if (IsNumber(mStr.charAt(i)) && IsNumber(mStr.charAt(i + 1))) {
                                mBuffer[mCount++] = (byte) mStr.charAt(i);
                                mBuffer[mCount++] = (byte) mStr.charAt(i + 1);
                                // A pair's symbol value is the two-digit number: "34" adds 34×j.
                                sum += ((mStr.charAt(i) - 0x30) * 10 + (mStr.charAt(i + 1) - 0x30)) * j;
                                j++;
                                continue;
                            }
                            if ((!IsNumber(mStr.charAt(i)) || !IsDataOfCodeB(mStr.substring(i + 1)))
                                    && !IsDataOfCodeB(mStr.substring(i))) {
                                if (IsNumber(mStr.charAt(i)) && IsDataOfCodeA(mStr.substring(i + 1))
                                        || IsDataOfCodeA(mStr.substring(i))) {
                                    mBuffer[mCount++] = '{';
                                    mBuffer[mCount++] = 'A';
                                    break switchToA;
                                }
                                continue;
                            }
                        } else {
                            // A lone final digit cannot form a pair, so it goes after a switch to
                            // B. Example: "12345" becomes "{C1234{B5" plus the check; sum is 105 +
                            // 12×1 + 34×2 + 100×3 + 21×4 = 569, and 569 % 103 = 54, sent in B as
                            // 54 + 32 = 'V'.
                            if (!IsDataOfCodeB(mStr.substring(i))) {
                                if (IsDataOfCodeA(mStr.substring(i))) {
                                    mBuffer[mCount++] = '{';
                                    mBuffer[mCount++] = 'A';
                                    break switchToA;
                                }
                                continue;
                            }
                        }
                        // switch to code B
                        mBuffer[mCount++] = '{';
                        mBuffer[mCount++] = 'B';
                        // The switch symbol itself is weighted: B's value 100 times its position.
                        sum += 100 * j;
                        j++;
                        code_type = 100;
                        break;
                    }
                    continue;

                case 100:
                    while (i < mStr.length()) {
                        // In B, four digits ahead switch to C and a control character below space
                        // switches to A; otherwise the character is sent as itself.
                        if (IsDataOfCodeC(mStr.substring(i))) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = 'C';
                            sum += 99 * j;
                            j++;
                            code_type = 99;
                            break;
                        }
                        if (!IsDataOfCodeB(mStr.substring(i))) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = 'A';
                            break switchToA;
                        }
                        // '{' is the escape lead, so a literal one is doubled; its value, 123 - 32
                        // = 91, is still added once.
                        if (mStr.charAt(i) == '{') {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = '{';
                        } else {
                            mBuffer[mCount++] = (byte) mStr.charAt(i);
                        }
                        // The B symbol value is the character code minus 32: 'A' (65) is 33.
                        sum += (mStr.charAt(i) - 0x20) * j;
                        i++;
                        j++;
                    }
                    continue;

                case 101:
                    // In A, the set is left as soon as the text ahead suits C or B, so A mostly
                    // covers a run of control characters.
                    for (; i < mStr.length(); i++) {
                        if (IsDataOfCodeC(mStr.substring(i))) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = 'C';
                            sum += 99 * j;
                            j++;
                            code_type = 99;
                            break;
                        }
                        if (IsDataOfCodeB(mStr.substring(i))) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = 'B';
                            sum += 100 * j;
                            j++;
                            code_type = 100;
                            break;
                        }
                        mBuffer[mCount++] = (byte) mStr.charAt(i);
                        // A values: space to '_' map to the code minus 32, and control characters
                        // 1 to 31 to the code plus 64, so tab (9) is 73.
                        if (mStr.charAt(i) >= ' ' && mStr.charAt(i) <= '_') {
                            sum += (mStr.charAt(i) - 0x20) * j;
                            j++;
                        } else if (mStr.charAt(i) > 0 && mStr.charAt(i) < ' ') {
                            sum += (mStr.charAt(i) + 0x40) * j;
                            j++;
                        }
                    }
                    continue;

                default:
                    continue;
            }
            // switch to code A
            sum += 101 * j;
            // Reached only through break switchToA; with the line above, this weights the '{A'
            // already emitted by 101 and makes A current.
            j++;
            code_type = 101;
        }

        // Modulo 103 gives 0 to 102; the check character is spelled in whichever set is current at
        // the end.
        checkCode = sum % 103;//mod

        switch (code_type) {
            case 0:
                break;
            case 99:
                // In C, values 0 to 99 are two ASCII digits, so 82 becomes '8','2'; 100 to 102
                // have no digit pair and use escapes.
                if (checkCode >= 0 && checkCode <= 99)//00――99(c)
                {
                    mBuffer[mCount++] = (byte) ((checkCode / 10) + 0x30);
                    mBuffer[mCount++] = (byte) ((checkCode % 10) + 0x30);

                } else {
                    if (checkCode == 100)
                    {
                        mBuffer[mCount++] = '{';
                        mBuffer[mCount++] = 'B';
                    } else {
                        if (checkCode == 101) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = 'A';
                        } else {
                            if (checkCode == 102) {
                                mBuffer[mCount++] = '{';
                                mBuffer[mCount++] = '1';
                            }
                        }
                    }
                }
                break;
            case 100:
                // In B, 0 to 95 are the value plus 32, except 91, which is '{' and so doubled; 96
                // to 102 have no printable B character and become two-byte escapes. Example: "AB"
                // sums 104 + 33×1 + 34×2 = 205, and 205 % 103 = 102 is sent as "{1".
                if (checkCode >= 0 && checkCode <= 95) {
                    if (checkCode == 91) {
                        mBuffer[mCount++] = '{';
                        mBuffer[mCount++] = '{';
                    } else {
                        mBuffer[mCount++] = (byte) (checkCode + 0x20);
                    }
                } else {
                    if (checkCode == 96) {
                        mBuffer[mCount++] = '{';
                        mBuffer[mCount++] = '3';
                    } else {
                        if (checkCode == 97) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = '2';
                        } else {
                            if (checkCode == 98) {
                                mBuffer[mCount++] = '{';
                                mBuffer[mCount++] = 'S';
                            } else {
                                if (checkCode == 99) {
                                    mBuffer[mCount++] = '{';
                                    mBuffer[mCount++] = 'C';
                                } else {
                                    if (checkCode == 100) {
                                        mBuffer[mCount++] = '{';
                                        mBuffer[mCount++] = '4';
                                    } else {
                                        if (checkCode == 101) {
                                            mBuffer[mCount++] = '{';
                                            mBuffer[mCount++] = 'A';
                                        } else {
                                            if (checkCode == 102) {
                                                mBuffer[mCount++] = '{';
                                                mBuffer[mCount++] = '1';
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                break;
            case 101:
                // In A, 0 to 63 map to space through '_' (value plus 32) and 64 to 95 to control
                // characters 0 to 31 (value minus 64), so 70 becomes 0x06; 96 to 102 become
                // escapes.
                if (checkCode >= 0 && checkCode < 64) {
                    mBuffer[mCount++] = (byte) (checkCode + 0x20);
                } else {
                    if (checkCode >= 64 && checkCode <= 95) {
                        mBuffer[mCount++] = (byte) (checkCode - 0x40);
                    } else {
                        if (checkCode == 96) {
                            mBuffer[mCount++] = '{';
                            mBuffer[mCount++] = '3';

                        } else {
                            if (checkCode == 97) {
                                mBuffer[mCount++] = '{';
                                mBuffer[mCount++] = '2';
                            } else {
                                if (checkCode == 98) {
                                    mBuffer[mCount++] = '{';
                                    mBuffer[mCount++] = 'S';
                                } else {
                                    if (checkCode == 99) {
                                        mBuffer[mCount++] = '{';
                                        mBuffer[mCount++] = 'C';
                                    } else {
                                        if (checkCode == 100) {
                                            mBuffer[mCount++] = '{';
                                            mBuffer[mCount++] = 'B';
                                        } else {
                                            if (checkCode == 101) {
                                                mBuffer[mCount++] = '{';
                                                mBuffer[mCount++] = '4';
                                            } else {
                                                if (checkCode == 102) {
                                                    mBuffer[mCount++] = '{';
                                                    mBuffer[mCount++] = '1';
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when the first four characters are ASCII digits, so a shorter string never starts
     * a C run: "123" stays in B.
     */
    private boolean IsDataOfCodeC(String src) {
        //不足4不可能全是数字！
        if (src.length() < 4) {
            return false;
        } else {
            return ((IsNumber(src.charAt(0)))
                    && (IsNumber(src.charAt(1)))
                    && (IsNumber(src.charAt(2)))
                    && (IsNumber(src.charAt(3))));
        }
    }

    /**
     * Only the first character is tested, and characters above 127 pass too; an empty string makes
     * charAt(0) throw StringIndexOutOfBoundsException.
     */
    private boolean IsDataOfCodeB(String src) {
        // characters from 32 upwards can be encoded in code set B
        return src.charAt(0) >= ' ';

    }

    /**
     * Only the first character is tested, so any string starting with a character up to '_' (95)
     * passes, letters and digits included; empty input throws as in the B test.
     */
    private boolean IsDataOfCodeA(String src) {
        //低字节（0到95）包含了数字等可以判断A
        return src.charAt(0) <= '_';
    }

    //图片打印
    public void note_graphic(int x, int url, Activity aa) {
        // Prints a resource bitmap as column bands, one band per 8 pixel rows; each pass sends a
        // position, a band header, the band's column bytes and a closing command.
        activity = aa;
        Bitmap _bitmap = BitmapFactory.decodeResource(activity.getResources(), url);

        int _w = _bitmap.getWidth();
        int _h = _bitmap.getHeight();

        // note_bmp_print_format fills data in band layout; a bitmap wider than 576 pixels returns
        // before anything, even the reset, is sent.
        if (!note_bmp_print_format(_bitmap))
            return;

        // Sized for one band's column bytes alone, since the header is written separately here;
        // 576 pixels need 576 bytes, beyond the 256 minimum.
        byte[] _cmd = new byte[Math.max(256, 8 * ((_w-1)/8+1))];

        // reset
        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        // set line spacing
        _cmd[0] = 0x1B;
        _cmd[1] = 0x33;
        _cmd[2] = 0x00;
        write(_cmd, 0, 3);

        // Band count and column bytes per band: a 20 × 10 image gives 2 bands of 24 bytes, the
        // last four columns being zero padding.
        int _h_byte = (_h-1)/8+1;
        int _b_h = 8 * ((_w-1)/8+1);
        byte[] _data = new byte[_b_h];
        for (int j = 0; j < _h_byte; j++) {
            // set x coord
            _cmd[0] = 0x1B;
            _cmd[1] = 0x24;
            _cmd[2] = (byte) x;
            _cmd[3] = (byte) (x >> 8);
            write(_cmd, 0, 4);

            // print raster
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2A;
            // Width in 8-dot units, at most 72 under the 576-pixel limit, so it fits one byte.
            _cmd[2] = (byte)(_b_h/8);
            _cmd[3] = 0x01;
            write(_cmd, 0, 4);

            // Band j starts at j × _b_h in data; the header was sent first because the column
            // bytes reuse the same buffer from index 0.
            System.arraycopy(data, j*_b_h, _cmd, 0, _b_h);
            write(_cmd, 0, _b_h);

            // print set
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2F;
            _cmd[2] = 0x00;
            _cmd[3] = (byte) 0x0D;
            write(_cmd, 0,4);
        }
    }

    /**
     * Same banded output without a position command; header and columns go out in one write, so
     * the buffer holds 4 + _b_h bytes.
     */
    public void note_graphic(int resource, Activity aa) {
        activity = aa;
        Bitmap _bitmap = BitmapFactory.decodeResource(activity.getResources(),resource);

        if (!note_bmp_print_format(_bitmap))
            return;

        int _w = _bitmap.getWidth();
        int _h = _bitmap.getHeight();

        byte[] _cmd = new byte[Math.max(256, 4 + 8 * ((_w-1)/8+1))];

        // reset
        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        // set line spacing
        _cmd[0] = 0x1B;
        _cmd[1] = 0x33;
        _cmd[2] = 0x00;
        write(_cmd, 0, 3);

        int _h_byte = (_h-1)/8+1;
        int _b_h = 8 * ((_w-1)/8+1);
        byte[] _data = new byte[_b_h];
        for (int j = 0; j < _h_byte; j++) {
            // print raster
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2A;
            _cmd[2] = (byte)(_b_h/8);
            _cmd[3] = 0x01;
            // Columns start at index 4, right after the header.
            System.arraycopy(data, j*_b_h, _cmd, 4, _b_h);
            write(_cmd, 0, 4+_b_h);

            // print set
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2F;
            _cmd[2] = 0x00;
            _cmd[3] = (byte) 0x0D;
            write(_cmd, 0, 4);
        }
    }

    /**
     * File-based twin of the positioned resource overload: decodeFile replaces the resource lookup
     * and the stored activity is not touched.
     */
    public void note_graphic(int x, String url) {
        Bitmap _bitmap = BitmapFactory.decodeFile(url);

        int _w = _bitmap.getWidth();
        int _h = _bitmap.getHeight();

        if (!note_bmp_print_format(_bitmap))
            return;

        byte[] _cmd = new byte[Math.max(256, 8 * ((_w-1)/8+1))];

        // reset
        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        // set line spacing
        _cmd[0] = 0x1B;
        _cmd[1] = 0x33;
        _cmd[2] = 0x00;
        write(_cmd, 0, 3);

        int _h_byte = (_h-1)/8+1;
        int _b_h = 8 * ((_w-1)/8+1);
        byte[] _data = new byte[_b_h];
        for (int j = 0; j < _h_byte; j++) {
            // set x coord
            _cmd[0] = 0x1B;
            _cmd[1] = 0x24;
            _cmd[2] = (byte) x;
            _cmd[3] = (byte) (x >> 8);
            write(_cmd, 0, 4);

            // print raster
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2A;
            _cmd[2] = (byte)(_b_h/8);
            _cmd[3] = 0x01;
            write(_cmd, 0, 4);

            System.arraycopy(data, j*_b_h, _cmd, 0, _b_h);
            write(_cmd, 0, _b_h);

            // print set
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2F;
            _cmd[2] = 0x00;
            _cmd[3] = (byte) 0x0D;
            write(_cmd, 0, 4);
        }
    }

    /**
     * File-based twin of the unpositioned resource overload, with header and columns sent in one
     * write.
     */
    public void note_graphic(String url) {
        Bitmap _bitmap = BitmapFactory.decodeFile(url);

        if (!note_bmp_print_format(_bitmap))
            return;

        int _w = _bitmap.getWidth();
        int _h = _bitmap.getHeight();

        byte[] _cmd = new byte[Math.max(256, 4 + 8 * ((_w-1)/8+1))];

        // reset
        _cmd[0] = 0x1B;
        _cmd[1] = 0x40;
        write(_cmd, 0, 2);

        // set line spacing
        _cmd[0] = 0x1B;
        _cmd[1] = 0x33;
        _cmd[2] = 0x00;
        write(_cmd, 0, 3);

        int _h_byte = (_h-1)/8+1;
        int _b_h = 8 * ((_w-1)/8+1);
        byte[] _data = new byte[_b_h];
        for (int j = 0; j < _h_byte; j++) {
            // print raster
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2A;
            _cmd[2] = (byte)(_b_h/8);
            _cmd[3] = 0x01;
            System.arraycopy(data, j*_b_h, _cmd, 4, _b_h);
            write(_cmd, 0, 4+_b_h);

            // print set
            _cmd[0] = 0x1D;
            _cmd[1] = 0x2F;
            _cmd[2] = 0x00;
            _cmd[3] = (byte) 0x0D;
            write(_cmd, 0,4);
        }
    }

    public void note_feed() {
        write(new byte[] {0x0C}, 0, 1);
    }

    /**
     * true sends 0x0C like note_feed(); false sends 0x0D, the byte note_text ends each line with.
     */
    public void note_feed(boolean b) {
        byte[] _cmd = new byte[1];

        if (b)
            _cmd[0] = (byte) 0x0C;
        else
            _cmd[0] = (byte) 0x0D;

        write(_cmd, 0, _cmd.length);
    }

    // Returns false, and builds no data, for a bitmap wider than the printer's 576 dots.
    private boolean note_bmp_print_format(Bitmap bmp) {

        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // _b_h is the width rounded up to a multiple of 8, one byte per column in each band, and
        // _h_byte is the band count; data gets _h_byte × _b_h bytes.
        int _b_h = 8 * ((w-1)/8+1);
        int _h_byte = (h-1)/8+1;

        if (w > 18*32)
            return false;

        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);

        data = new byte[_h_byte * _b_h];

        for (int i = 0; i < data.length; i++)
            data[i] = 0x00;

        int gray;

        // Pixel (i, j) is bit 7 - j%8 of byte (j/8) × _b_h + i, so the top row of a band is the
        // highest bit. Example: at width 20, pixel (5, 9) is bit 6 (0x40) of byte 24 + 5 = 29.
        for (int j = 0; j < h; j++)
            for (int i = 0; i < w; i++) {
                gray = (((pixels[j*w+i]>>16)&0xff)*30 +
                ((pixels[j*w+i]>>8)&0xff)*59 +
                (pixels[j*w+i]&0xff)*11)/100;
                // Same luminance rule as bmp_print_format: below 128 prints black.
                if (gray < 128)
                    data[(j/8)*_b_h + i] |= ((byte)(1 << (7-j%8)));
            }
        // Unlike bmp_print_format, this converter writes nothing to the log file.
        return true;
    }
}
