/*
 * Talks to a Bluetooth printer over an RFCOMM socket. A device address arrives through onReceive
 * or the setters, open() connects and caches the socket's streams, and the command builders push
 * bytes through write() while ignoring its result, so open() must succeed first. The label_*
 * builders pack 16-bit little-endian fields into framed packets. The note_* builders send runs of
 * short escape commands followed by text, barcode or raster bytes. Images are thresholded to one
 * bit per pixel into the shared data field by one of two converters whose layouts differ, and
 * barcode text is encoded into the shared mBuffer/mCount before it is sent.
 */
package com.prironor.main.moduleprint.jlp351;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
  蓝牙打印机
  @ 使用打印机指令打印.
 */
public class JQ_PRINTER_JLP351 extends BroadcastReceiver{
	
	/**
	 * Service UUID handed to createRfcommSocketToServiceRecord in open() to build the socket.
	 */
	private final UUID MY_UUID = UUID.fromString("");
	private BluetoothAdapter mBtAdapter = null;
	/**
	 * Static, so a device chosen through onReceive on one instance is the one open() on another
	 * instance connects to; a later broadcast or setter call replaces it for every instance.
	 */
	private static String mBtDevNameChosen;
	private static String mBtDevAddrChosen;
	private BluetoothDevice mBtDevice = null;
	private BluetoothSocket mBtSocket = null;
	/**
	 * Cached streams: open() fetches them only while they are null and close() nulls them, so
	 * close() must run before reconnecting or the previous socket's streams stay in use.
	 */
	private InputStream mBtInputStream = null;
	private OutputStream mBtOutputStream = null;
	/**
	 * Extra keys read in onReceive; the broadcasting side has to use exactly these strings,
	 * otherwise getStringExtra yields null and open() returns false.
	 */
	private static final String EXTRA_BLUETOOTH_DEVICE_NAME = "Bluetooth Device Name";
	private static final String EXTRA_BLUETOOTH_DEVICE_ADDRESS = "Bluetooth Device Adrress";
	private Activity activity=null;
	int count = 0;
	byte[] outdata = null;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Both fields are overwritten unconditionally, so a broadcast that lacks the address extra
		// clears a previously chosen address.
		mBtDevNameChosen=intent.getStringExtra(EXTRA_BLUETOOTH_DEVICE_NAME);
		mBtDevAddrChosen=intent.getStringExtra(EXTRA_BLUETOOTH_DEVICE_ADDRESS);
		Log.v("tag", mBtDevNameChosen+" "+mBtDevAddrChosen);
	}

	/**
	 * Alternative to the broadcast; open() checks only the address, so setting the address alone
	 * is enough to connect.
	 */
	public void set_remote_device_name(String name){
		mBtDevNameChosen = name;			
	}

	public void set_remote_device_address(String address){
	  	mBtDevAddrChosen = address;
	}

	/**
	 * The picker activity is launched only when an Activity is passed; the chosen device must then
	 * reach this class through onReceive or the setters before open() can connect.
	 */
	public void scan(Activity activity){
		this.activity = activity;
		if(this.activity!=null){
    	Intent serverIntent = new Intent(activity,
            JQ_BT_ACTIVITY.class);
    	activity.startActivity(serverIntent);
		}
	}
	public boolean open() {
		Log.v("open", mBtDevNameChosen+" "+mBtDevAddrChosen);
		int i = 0;
		
		// No address chosen yet, so fail before any Bluetooth call.
		if (mBtDevAddrChosen == null) {
			return false;
		}

		//Initalize bt-adapter
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		// An ongoing discovery scan competes with the connection attempt for the radio, so it is
		// stopped first.
		if (mBtAdapter.isDiscovering()) {
			mBtAdapter.cancelDiscovery();
		}

		//Initalize bt-device
		mBtDevice = mBtAdapter.getRemoteDevice(mBtDevAddrChosen);

		//Initalize bt-socket
		try {
			mBtSocket = mBtDevice.createRfcommSocketToServiceRecord(MY_UUID);

			i = 0;
			// The loop never reassigns mBtSocket, so it only runs if socket creation returned
			// null; it then sleeps 30 × 100 ms = 3 s, and the null check below returns false. With
			// a non-null socket it exits at once.
			while (mBtSocket == null) {

			 if (i >= 30) {break;} // timeout 3 seconds
			                          
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				i++;
			}
		} catch (IOException e) {
			e.printStackTrace();
			mBtSocket = null;
			return false;
		}

		//Initalize bt-socket.connect()
		if (mBtSocket == null) {
			return false;
		}
	
		try {
			// connect() blocks until the link is up or fails; on failure the socket is closed and
			// nulled so the next open() starts from a fresh socket.
			mBtSocket.connect();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				mBtSocket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			mBtSocket = null;
			return false;
		}
		
		//Initalize out-puts-stream
		if (mBtOutputStream == null) {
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

		// The input stream is used only by volt_get() and read(), yet open() still fails if it
		// cannot be obtained.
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

		return true;
	}

	/**
	 * Each resource is closed independently, with errors logged and ignored, and every field is
	 * nulled so a later open() rebuilds the socket and refetches both streams.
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
		
		if(mBtInputStream != null){
			try {
				mBtInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mBtInputStream = null;
		}
	}

	/**
	 * Sends a query and expects exactly four bytes back, returned as a String. Null means not
	 * connected, an I/O error, or fewer than four bytes after 30 reads.
	 */
	public String volt_get() {
		int i = 0;
		// Prefilled with '0' characters; only a full 4-byte reply is returned, so the prefill
		// never shows up in a result.
		byte[] mReadBuffer = { '0', '0', '0', '0' };
		int mCount = 0;

		if (mBtOutputStream == null) {                       
			return null;
		}
		
		if(mBtInputStream == null){
			return null;
		}
 
		try {
			mBtOutputStream.write(new byte[] {});
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}

		i = 0;
		// At most 30 read calls are made. Each call may return fewer bytes than asked, so mCount
		// advances the offset: a reply arriving as 1 and then 3 bytes fills the buffer in two
		// calls, and the third pass breaks. Each read blocks until data arrives, so the 30 limits
		// calls, not time.
		while (i < 30) {
			i++;
			if (mCount == 4) {
				break;
			}
			try {
				mCount += mBtInputStream.read(mReadBuffer, mCount, 4 - mCount);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		if (mCount != 4) {
			return null;
		}

		return new String(mReadBuffer);
	}

	/**
	 * Single path the builders use. It returns false when not open or on IOException, and the
	 * builders drop that result, so a failed command shows only in the log.
	 */
	public boolean write(byte[] buff, int offset, int size) {
		if (mBtOutputStream == null) {
			return false;
		}

		try {
			mBtOutputStream.write(buff, offset, size);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Fills buff with up to size bytes using timeout/100 read calls. A timeout of 1000 allows 10
	 * calls, and a timeout under 100 allows none and returns 0. Each call blocks until data
	 * arrives, so the timeout bounds calls rather than elapsed time. Returns -1 only when not
	 * connected; on an IOException it returns the bytes gathered so far.
	 */
	public int read(byte[] buff, int size, int timeout) {
		int i = 0;
		int mCount = 0;

		if(mBtInputStream == null){
			return -1;
		}

		i = timeout/100;
		while (i>0) {
			i--;
			if (mCount == size) {
				break;
			}
			try {
				mCount += mBtInputStream.read(buff, mCount, size - mCount);
			} catch (IOException e) {
				e.printStackTrace();
				return mCount;
			}
		}
		return mCount;
	}

	/**************************************************************************/
	public void label_create(int height, int gap, int num, int direction)
	{
		// Packet layout: a 3-byte header, then height, gap, num and direction as 16-bit
		// little-endian values starting at index 3, then a 0x00 terminator.
		byte mSOP[] = {};
		byte[] buf;
		int len;

		//SOP
		buf = mSOP;

		//Height
		len = 3;
		// Low byte first, high byte second: height 400 (0x0190) is sent as 0x90, 0x01, and any
		// bits above 16 are dropped by the casts.
		buf[len++] = (byte) (height);
		buf[len++] = (byte) (height >> 8);
		//Gap
		buf[len++] = (byte) (gap);
		buf[len++] = (byte) (gap >> 8);
		//Number
		buf[len++] = (byte) (num);
		buf[len++] = (byte) (num >> 8);
		//Direction
		buf[len++] = (byte) (direction);
		buf[len++] = (byte) (direction >> 8);
		//EOP
		buf[len++] = (byte) 0x00;

		//write
		write(buf, 0, len);
	}

	/**
	 * Text packet: a 3-byte header; x, y and font_size as 16-bit little-endian values; a 16-bit
	 * format word; the encoded text; and a 0x00 terminator.
	 */
	public void label_text(int x, int y,String text_ansi, int font_size, boolean bold, boolean underline, boolean italic, boolean inverse, int rotation, int w_times, int h_times)
	{
		byte mTXTx[] = {(byte)0x1A, (byte)0x54, (byte)0x01};
		// Header and fields take 13 bytes, so the encoded text may be at most 1010 bytes to leave
		// room for the terminator.
		byte[] buf = new byte[1024];
		byte[] tempbuffer = new byte[250];
		short font_format;
		int len;

		//SOP
		System.arraycopy(mTXTx, 0, buf, 0, mTXTx.length);
		len = mTXTx.length;

		//X
		buf[len++] = (byte)(x);
		buf[len++] = (byte)(x >> 8);
		//Y
		buf[len++] = (byte)(y);
		buf[len++] = (byte)(y >> 8);
		//Font size
		buf[len++] = (byte)(font_size);
		buf[len++] = (byte)(font_size >> 8);
		//Font format
		font_format = 0;
		if(bold)
			font_format |= (1<<0);
		if(italic)
			font_format |= (1<<1);
		if(underline)
			font_format |= (1<<2);
		if(inverse)
			font_format |= (1<<3);
		// Rotation 90 sets bits 4-5 to 01, 180 to 10 and 270 to 11; any other angle, including 0,
		// leaves them at 00.
		switch(rotation){
		case 90:
			font_format |= (1<<4);
			break;

		case 180:
			font_format |= (1<<5);
			break;

		case 270:
			font_format |= (3<<4);
			break;
		}
		// Multipliers are masked to 4 bits, so 17 becomes 1. Example: bold, rotation 270, w_times
		// 2 and h_times 3 give 0x0001|0x0030|0x0200|0x3000 = 0x3231, sent as 0x31 then 0x32.
		font_format |= ((w_times & 0x0F)<<8);
		font_format |= ((h_times & 0x0F)<<12);
		buf[len++] = (byte)(font_format );
		buf[len++] = (byte)(font_format >> 8);

		//Text_ansi
		try {
			tempbuffer = text_ansi.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.arraycopy(tempbuffer, 0, buf, len, tempbuffer.length);
		len = len + tempbuffer.length;
		//EOP
		buf[len++] = (byte)0x00;

		//Write
		write(buf, 0, len);
	}

	/**
	 * Line packet: a 3-byte header, the start and end points and the width as 16-bit little-endian
	 * values, then a style byte fixed at 0x01, with no 0x00 terminator after it.
	 */
	public void label_line(int x0, int y0, int x1, int y1, int width)
	{
		byte mRectx[] = {};
		byte[] buf;
		int len;

		//SOP
		buf = mRectx;
		len = 3;
		//X0
		buf[len++] = (byte)(x0);
		buf[len++] = (byte)(x0 >> 8);
		//Y0
		buf[len++] = (byte)(y0);
		buf[len++] = (byte)(y0 >> 8);
		//X1
		buf[len++] = (byte)(x1);
		buf[len++] = (byte)(x1 >> 8);
		//Y1
		buf[len++] = (byte)(y1);
		buf[len++] = (byte)(y1 >> 8);
		//Line width
		buf[len++] = (byte)(width);
		buf[len++] = (byte)(width >> 8);
		//Line style
		buf[len++] = (byte)0x01;

		//write
		write(buf, 0, len);
	}

	/**
	 * Fields are laid out exactly as in label_line: corners (x0,y0) and (x1,y1), width, then style
	 * byte 0x01.
	 */
	public void label_rect(int x0, int y0, int x1, int y1, int width)
	{
		byte mRectx[] = {};
		byte[] buf;
		int len;

		//SOP
		buf = mRectx;
		len = 3;
		//X0
		buf[len++] = (byte)x0;
		buf[len++] = (byte)(x0 >> 8);
		//Y0
		buf[len++] = (byte)y0;
		buf[len++] = (byte)(y0 >> 8);
		//X1
		buf[len++] = (byte)x1;
		buf[len++] = (byte)(x1 >> 8);
		//Y1
		buf[len++] = (byte)y1;
		buf[len++] = (byte)(y1 >> 8);
		//Line width
		buf[len++] = (byte)width;
		buf[len++] = (byte)(width >> 8);
		//Line style
		buf[len++] = (byte)0x01;

		//Write
		write(buf, 0, len);
	}

	/**
	 * 2D code packet: a 5-byte header, x and y as 16-bit little-endian values, a fixed cell width
	 * of 3, a one-byte rotation code, the text and a 0x00 terminator.
	 */
	public void label_barcode_2d(int x, int y,String text_ansi, int rotation)
	{
		byte mCODE2D[] = {(byte) 0x1A, (byte) 0x31, (byte) 0x00, (byte) 0x00,(byte) 0x02};
		// Eleven bytes precede the text and one follows it, so the encoded text may be at most 244
		// bytes.
		byte[] buf = new byte[256];
		byte[] tempbuffer = null;
		int len;
		
		//SOP
		System.arraycopy(mCODE2D, 0, buf, 0, mCODE2D.length);
		len = mCODE2D.length;

		//X position
		buf[len++] = (byte)(x);
		buf[len++] = (byte)(x >> 8);
		//Y position
		buf[len++] = (byte)(y);
		buf[len++] = (byte)(y >> 8);
		//Cell width
		buf[len++] = (byte)(3);
		//Text rotation
		switch(rotation){
		case 90:
			buf[len++] = (byte)(1);
			break;

		case 180:
			buf[len++] = (byte)(2);
			break;

		case 270:
			buf[len++] = (byte)(3);
			break;

		// Rotation codes 0-3 stand for 0, 90, 180 and 270 degrees; any angle not listed is sent as
		// 0.
		default:
			buf[len++] = (byte)(0);
			break;
		}
		//Text
		try {
			tempbuffer = text_ansi.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.arraycopy(tempbuffer, 0, buf, len, tempbuffer.length);
		len = len + tempbuffer.length;
		//EOP
		buf[len++] = (byte)0x00;

		//write
		write(buf, 0, len);
	}

	/**
	 * 1D barcode packet: a 3-byte header, x and y, a fixed type byte 0x49, height as 16 bits, cell
	 * width as one byte (low 8 bits only), a rotation code, the text and 0x00.
	 */
	public void label_barcode_1d(int x,int y,String text_ansi,int height,int cell_w, int rotation)
	{
		byte mCODExx[] = {(byte) 0x1A, (byte) 0x30, (byte) 0x00};

		// Twelve bytes precede the text and the terminator follows it, so the encoded text may be
		// at most 243 bytes.
		byte[] buf = new byte[256];
		byte[] tempbuffer = null;
		int len;

		//SOP
		System.arraycopy(mCODExx, 0, buf, 0, mCODExx.length);
		len = mCODExx.length;

		//X position
		buf[len++] = (byte)(x);
		buf[len++] = (byte)(x >> 8);
		//Y position
		buf[len++] = (byte) (y);
		buf[len++] = (byte) (y >> 8);
		//Barcode type
		buf[len++] = (byte) 0x49;
		//Height
		buf[len++] = (byte) (height);
		buf[len++] = (byte) (height >> 8);
		//Cell_width
		buf[len++] = (byte) (cell_w);
		//Text rotation
		switch(rotation){
		case 90:
			buf[len++] = (byte)(1);
			break;

		case 180:
			buf[len++] = (byte)(2);
			break;

		case 270:
			buf[len++] = (byte)(3);
			break;

		default:
			buf[len++] = (byte)(0);
			break;
		}

		//Text
		try {
			tempbuffer = text_ansi.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.arraycopy(tempbuffer, 0, buf, len, tempbuffer.length);
		len = len + tempbuffer.length;
		//EOP
		buf[len++] = (byte)0x00;

		//write
		write(buf, 0, len);
	}

	/**
	 * Prints an image file. bmp_print_format converts it into data (one bit per pixel, rows of
	 * widthEx8 bytes), then the rows go out in bands of at most 4000 bytes, each preceded by a
	 * 12-byte header holding x, the band's y, the width and the band height.
	 */
	public void label_graphic(int x, int y, String filename)
	{

		Bitmap bmp = BitmapFactory.decodeFile(filename);

		byte[] mGRAPHICx = {(byte)0x1A, (byte)0x21, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00};
		byte[] buf = new byte[mGRAPHICx.length];
		int len;
		int yy = y;
		int width;
		int height;
		int widthEx8;
		int rheight;
		int ptr = 0;

		// Must run before the slicing below, which reads data. Images must be at most 576 pixels
		// wide, because wider ones return without refilling data.
		bmp_print_format(bmp);
		width = bmp.getWidth();
		height = bmp.getHeight();
		//每行字节数，每次最多发送4000字节的图像数据
		widthEx8 = (width - 1) / 8 + 1;
		// Example: width 576 gives 72 bytes per row, so height 200 needs 14400 bytes, and rheight
		// = 4000/72 = 55.
		if (widthEx8 * height > 4000) {
			rheight = (4000 / widthEx8);
		} else {
			rheight = height;
		}
		// Full bands are sent while more than rheight rows remain. For height 200 the loop sends
		// 55, 55 and 55 rows (200→145→90→35), and the code after it sends the last 35, so the
		// final packet carries between 1 and rheight rows.
		while (height > rheight) {
			//SOP
			System.arraycopy(mGRAPHICx, 0, buf, 0, mGRAPHICx.length);
			// Fields start at index 3, after the header bytes; index 11 stays 0, and all 12 bytes
			// are sent, not just len.
			len = 3;
			//X
			buf[len++] = (byte)(x);
			buf[len++] = (byte)(x >> 8);
			//Y
			buf[len++] = (byte)(yy);
			buf[len++] = (byte)(yy >> 8);
			//Width
			buf[len++] = (byte)(width);
			buf[len++] = (byte)(width >> 8);
			//Real height
			buf[len++] = (byte)(rheight);
			buf[len++] = (byte)(rheight >> 8);

			//Write
			write(buf, 0, buf.length);
			//Write
			write(data, ptr * widthEx8, rheight * widthEx8);
			yy += rheight;
			height -= rheight;
			// ptr counts rows already sent, so the next band's data starts at ptr * widthEx8; yy
			// moves the print position down by the same number of rows.
			ptr += rheight;
		}

		//SOP
		System.arraycopy(mGRAPHICx, 0, buf, 0, mGRAPHICx.length);
		len = 3;
		//X
		buf[len++] = (byte)(x);
		buf[len++] = (byte)(x >> 8);
		//Y
		buf[len++] = (byte)(yy);
		buf[len++] = (byte)(yy >> 8);
		//Width
		buf[len++] = (byte)(width);
		buf[len++] = (byte)(width >> 8);
		//Real height
		buf[len++] = (byte)(height);
		buf[len++] = (byte)(height >> 8);

		//Write
		write(buf, 0, buf.length);
		//Write
		write(data, ptr * widthEx8, height * widthEx8);
	}

	/**
	 * Same banding as the file-based label_graphic, but the bitmap is decoded from a resource
	 * through the given Activity, which is also stored in the activity field.
	 */
	public void label_graphic(int x, int y,int id,Activity activity)
	{
		this.activity=activity;
		byte[] mGRAPHICx = {(byte)0x1A, (byte)0x21, (byte)0x00, (byte)0x00, (byte)0x00,(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,(byte)0x00};
		byte[] buf = new byte[mGRAPHICx.length];
		int len;
		int yy = y;
		int width;
		int height;
		int widthEx8;
		int rheight;
		int ptr = 0;
		Resources resources=this.activity.getResources();
		Bitmap bmp=BitmapFactory.decodeResource(resources, id);
		Log.v("res", id+"");
		width = bmp.getWidth();
		height = bmp.getHeight();
		Log.v("tag width",width+"");
		Log.v("tag height",height+"");
		// Runs after width and height are read; the conversion only reads the bitmap, so this
		// order gives the same result.
		bmp_print_format(bmp);
		//每行字节数，每次最多发送4000字节的图像数据
		widthEx8 = (width - 1) / 8 + 1;
		if (widthEx8 * height > 4000) {
			rheight = (4000 / widthEx8);
		} else {
			rheight = height;
		}
		while (height > rheight) {
			//SOP
			System.arraycopy(mGRAPHICx, 0, buf, 0, mGRAPHICx.length);
			len = 3;
			//X
			buf[len++] = (byte)(x);
			buf[len++] = (byte)(x >> 8);
			//Y
			buf[len++] = (byte)(yy);
			buf[len++] = (byte)(yy >> 8);
			//Width
			buf[len++] = (byte)(width);
			buf[len++] = (byte)(width >> 8);
			//Real height
			buf[len++] = (byte)(rheight);
			buf[len++] = (byte)(rheight >> 8);

			//Write
			write(buf, 0, buf.length);
			//Write
			write(data, ptr * widthEx8, rheight * widthEx8);
			yy += rheight;
			height -= rheight;
			ptr += rheight;
		}

		//SOP
		System.arraycopy(mGRAPHICx, 0, buf, 0, mGRAPHICx.length);
		len = 3;
		//X
		buf[len++] = (byte)(x);
		buf[len++] = (byte)(x >> 8);
		//Y
		buf[len++] = (byte)(yy);
		buf[len++] = (byte)(yy >> 8);
		//Width
		buf[len++] = (byte)(width);
		buf[len++] = (byte)(width >> 8);
		//Real height
		buf[len++] = (byte)(height);
		buf[len++] = (byte)(height >> 8);

		//Write
		write(buf, 0, buf.length);
		//Write
		write(data, ptr * widthEx8, height * widthEx8);
	}

	public void label_print()
	{
		byte[] mPrint = {};

		//Write
		write(mPrint, 0, 3);
	}

	public void label_feed()
	{
		byte[] buf = {};
		//Write
		write(buf, 0, buf.length);
	}

	/**
	 * Shared raster buffer. bmp_print_format writes it as rows of bytes with the leftmost pixel in
	 * bit 0; note_bmp_print_format writes it as 8-row bands of one byte per column with the top
	 * pixel in bit 7. Each graphic method reads it right after calling its own converter.
	 */
	byte[] data = null;
	/**
	 * Thresholds the bitmap into data. gray = (30R + 59G + 11B)/100, and a pixel with gray below
	 * 128 gets its bit set. Pure red gives 76 and prints; pure green gives 150 and stays blank.
	 * Alpha is ignored, so a fully transparent 0x00000000 pixel counts as black.
	 */
	private void bmp_print_format(Bitmap bmp1) {
		int width = bmp1.getWidth();
		int height = bmp1.getHeight();
		int widthEx8 = (width - 1) / 8 + 1;
		int[] pixels; //数组
		Log.v("tag height:",height+" ");
		if (width > 576) {  //如果图片的宽超过576，则直接返回
			return;
		}
		pixels = new int[width * height];   //申请图片大小的内存
		bmp1.getPixels(pixels, 0, width, 0, 0, width, height);   //将图片的颜色信息都放入了数组中
		data = new byte[widthEx8 * height];
		for (int x = 0; x < data.length; x++) {     //数据清零
			data[x] = 0;
		}

		for (int y = 0; y < height; y++) {
			int p = y * width;
			for (int x = 0; x < width; x++) {
				int r, g, b, gxes;
				int p1;

				p1 = p + x;

				r = (pixels[p1] >> 16 & 0xFF);   //得到图像数据的R值
				g = (pixels[p1] >> 8 & 0xFF);     //得到图像数据的G值
				b = (pixels[p1] & 0xFF);          //得到图像数据的B值
				gxes = (r * 30 + g * 59 + b * 11) / 100; //将彩色图片数据转换为灰度数值
				if (gxes < 128) {       //如果灰度小于128，则相应位置1
					// Pixel x goes to byte x/8 of its row, bit x%8. Example: width 20 gives 3
					// bytes per row, so pixel (10, 2) sets bit 2 (0x04) of data[2*3 + 1] =
					// data[7].
					data[y * widthEx8 + x / 8] |= (byte) (1 << (x % 8));     //从左到右，每8个像素点（即8位）为一个字节，不足8个相素则补零
				}
			}
		}

		// Each conversion is also appended to a file on external storage.
		writeFile();
	}
	/**
	 * Appends the raw bytes of data to Download/log.txt under the external storage root, creating
	 * the file if needed, so the file grows by data.length bytes per conversion (14400 for a
	 * 576×200 image). If the stream cannot be opened, the method returns without writing; a failed
	 * byte write is logged and the remaining bytes are still attempted.
	 */
	private void writeFile(){
		String storageState = Environment.getExternalStorageState();
		File sdRoot = null;
		if(storageState.equals(Environment.MEDIA_MOUNTED)){
			sdRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();
		}
		File file = new File(sdRoot +File.separator+ "Download"+File.separator+"log.txt");
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		OutputStream os = null;
		try {
			os = new FileOutputStream(file, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if(os == null){
			return;
		}
		for(int i=0 ;i<data.length;i++){
			try {
				os.write(data[i]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/***************************************打印Note**********************************************/
	///添加字符
///@param x 起始位置
///@param text_ansi 字符串
///@param alignment 文本对齐模式(0：居左  1：居中  2：居右)
///@param font_size 字体Size（>20为大字体）
///@param bold 是否加粗
///@param smooth 是否高质量打印
///@param underline 是否下划线
///@param rotation 字符的旋转角度
///@param w_times 字符的宽度放大
///@param h_times 字符的高度放大
	public void note_text(int x, String text_ansi, int alignment, int font_size, boolean bold, boolean smooth, boolean underline, int rotation, boolean w_times, boolean h_times)
	{
		// Sends one short command per attribute, each built in the same 8-byte buf, then the text
		// and a 0x0D end mark. Write results are not checked, so a lost command goes unnoticed.
		// Each call resets attributes first, so settings from earlier note_* calls do not carry
		// into this text.
		byte[] tempbuffer;
		byte[] buf = new byte[8];
		byte charprop;
		byte printmode;
		//初始化打印属性
		buf[0] = 0x1B;
		buf[1] = 0x40;
		write(buf, 0, 2);
		//设置绝对打印位置
		buf[0] = 0x1B;
		buf[1] = 0x24;
		// x is sent as a 16-bit little-endian value: x 300 (0x012C) gives 0x2C, 0x01.
		buf[2] = (byte)x;
		buf[3] = (byte)(x>>8);
		write(buf, 0, 4);
		//设置字符属性
		charprop = 0;
		// Attribute bits combine by OR: bold 0x08, underline 0x80, w_times 0x20, h_times 0x10.
		// Bold with underline gives 0x88.
		if(bold)
			charprop |= ((byte)0x08);
		if(underline)
			charprop |= ((byte)0x80);
		if(w_times)
			charprop |= ((byte)0x20);
		if(h_times)
			charprop |= ((byte)0x10);
		buf[0] = 0x1B;
		buf[1] = 0x21;
		buf[2] = charprop;
		write(buf, 0, 3);

		//设置字体Size
		printmode = 0;
		if(font_size>20)
		{
			buf[2] = 0x00;
			printmode = 0x10;
		}
		else
		{
			buf[2] = 0x01;
			printmode = 0x11;
		}
		buf[0] = 0x1B;
		buf[1] = 0x4D;
		write(buf, 0, 3);
		// buf[0] and buf[1] still hold 0x1B 0x4D, so the same command is sent a second time with
		// printmode as its parameter. font_size 24 sends 0x00 then 0x10; font_size 12 sends 0x01
		// then 0x11.
		buf[2] = printmode;
		write(buf, 0, 3);

		//高质量打印
		buf[0] = 0x1D;
		buf[1] = 0x42;
		if(smooth)
			buf[2] = 0x01;
		else
			buf[2] = 0x00;
		write(buf, 0, 3);

		//设置字符的旋转角度
		buf[0] = 0x1B;
		buf[1] = 0x56;
		// Any rotation other than 90, 180 or 270 sends 0x00.
		if(rotation==90)
			buf[2] = 0x01;
		else if(rotation==180)
			buf[2] = 0x02;
		else if(rotation==270)
			buf[2] = 0x03;
		else
			buf[2] = 0x00;
		write(buf, 0, 3);
		//设置对齐属性
		buf[0] = 0x1B;
		buf[1] = 0x61;
		// An alignment outside 0-2 leaves buf[2] holding the rotation code just sent, and that
		// value goes out as the alignment parameter; for example, alignment 5 with rotation 90
		// sends 0x01.
		if(alignment==0)
			buf[2] = 0x00;
		else if(alignment==1)
			buf[2] = 0x01;
		else if(alignment==2)
			buf[2] = 0x02;
		write(buf, 0, 3);

		//文本写入
		tempbuffer = new byte[0];
		try {
			tempbuffer = text_ansi.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The whole encoded text is sent in one write. If encoding fails, tempbuffer stays empty
		// and only the end mark follows.
		write(tempbuffer, 0, tempbuffer.length);
		//结束标志
		buf[0] = 0x0D;
		write(buf, 0, 1);
	}
	///添加字符
///@param text_ansi 字符串
///@param alignment 文本对齐模式(0：居左  1：居中  2：居右)
///@param font_size 字体Size（>30为特大字体，>20为大字体）
///@param bold 是否加粗
///@param smooth 是否高质量打印
///@param underline 是否下划线
///@param reverse_print 未使用
///@param rotation 字符的旋转角度
///@param w_times 字符的宽度放大
///@param h_times 字符的高度放大
	public void note_text(String text_ansi, int alignment, int font_size, boolean bold, boolean smooth, boolean underline, boolean reverse_print, int rotation, boolean w_times,boolean h_times)
	{
		// Same sequence as the positioned note_text, without the absolute-position command and
		// with a third font tier.
		byte[] tempbuffer;
		byte[] buf = new byte[8];
		byte charprop;
		byte printmode;
		//初始化打印属性
		buf[0] = 0x1B;
		buf[1] = 0x40;
		write(buf, 0, 2);
		//设置字符属性
		charprop = 0;
		if(bold)
			charprop |= ((byte)0x08);
		if(underline)
			charprop |= ((byte)0x80);
		if(w_times)
			charprop |= ((byte)0x20);
		if(h_times)
			charprop |= ((byte)0x10);
		buf[0] = 0x1B;
		buf[1] = 0x21;
		buf[2] = charprop;
		write(buf, 0, 3);

		//设置字体Size
		printmode = 0;
		// Three tiers: above 30 sends 0x03 then 0x13, 21-30 sends 0x00 then 0x10, and 20 or less
		// sends 0x01 then 0x11. For example, font_size 32 takes the first tier.
		if(font_size>30)
		{
			buf[2] = 0x03;
			printmode = 0x13;
		}
		else if(font_size>20)
		{
			buf[2] = 0x00;
			printmode = 0x10;
		}
		else
		{
			buf[2] = 0x01;
			printmode = 0x11;
		}
		buf[0] = 0x1B;
		buf[1] = 0x4D;
		write(buf, 0, 3);
		buf[2] = printmode;
		write(buf, 0, 3);

		//高质量打印
		buf[0] = 0x1D;
		buf[1] = 0x42;
		if(smooth)
			buf[2] = 0x01;
		else
			buf[2] = 0x00;
		write(buf, 0, 3);

		//设置字符的旋转角度
		buf[0] = 0x1B;
		buf[1] = 0x56;
		if(rotation==90)
			buf[2] = 0x01;
		else if(rotation==180)
			buf[2] = 0x02;
		else if(rotation==270)
			buf[2] = 0x03;
		else
			buf[2] = 0x00;
		write(buf, 0, 3);
		//设置对齐属性
		buf[0] = 0x1B;
		buf[1] = 0x61;
		if(alignment==0)
			buf[2] = 0x00;
		else if(alignment==1)
			buf[2] = 0x01;
		else if(alignment==2)
			buf[2] = 0x02;
		write(buf, 0, 3);

		//文本写入
		tempbuffer = new byte[0];
		try {
			tempbuffer = text_ansi.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		write(tempbuffer, 0, tempbuffer.length);
		//结束标志
		buf[0] = 0x0D;
		write(buf, 0, 1);
	}

	///添加一维条码
	///@param x 起始位置
	///@param text_ansi 字符串
	///@param height 条码高度
	///@param associa 是否打印文字
	public void note_barcode_1d(int x, String text_ansi,int height, boolean associa)
	{
		// Sends setup commands one by one (reset, position, height, a cell width fixed at 2, text
		// mode, a fixed byte 0x08), then the encoder's output with a 0x00 terminator, then the
		// 0x0D end mark.
		byte[] buf = new byte[8];
		//初始化打印属性
		buf[0] = 0x1B;
		buf[1] = 0x40;
		write(buf, 0, 2);

		//设置绝对打印位置
		buf[0] = 0x1B;
		buf[1] = 0x24;
		buf[2] = (byte)x;
		buf[3] = (byte)(x>>8);
		write(buf, 0, 4);

		//设置条码高度
		buf[0] = 0x1D;
		buf[1] = 0x68;
		// Height is one byte, so only 0-255 survive the cast; 300 would be sent as 44.
		buf[2] = (byte)height;
		write(buf, 0, 3);

		//设置数据单元宽度
		buf[0] = 0x1D;
		buf[1] = 0x77;
		buf[2] = 0x02;
		write(buf, 0, 3);

		//是否打印文字
		buf[0] = 0x1D;
		buf[1] = 0x48;
		if(associa)
			buf[2] = 0x02;
		else
			buf[2] = 0x00;
		write(buf, 0, 3);

		//打印方式选择
		buf[0] = 0x1D;
		buf[1] = 0x6B;
		buf[2] = 0x08;
		write(buf, 0, 3);

		//传输数据
		esc_code128_auto_encode(text_ansi);
		// mBuffer and mCount are read straight after the encoder fills them. After a character
		// above 0x7F, the bytes encoded so far are sent without a check character.
		mBuffer[mCount++] = 0x00;
		write(mBuffer, 0, mCount);
		//结束标志
		buf[0] = 0x0D;
		write(buf, 0, 1);
	}

	///添加一维条码
	///@param text_ansi 字符串
	///@param height 条码高度
	///@param associa 是否打印文字
	public void note_barcode_1d( String text_ansi,int height, boolean associa)
	{
		// Same sequence as the positioned overload, minus the absolute-position command.
		byte[] buf = new byte[8];
		//初始化打印属性
		buf[0] = 0x1B;
		buf[1] = 0x40;
		write(buf, 0, 2);

		//设置条码高度
		buf[0] = 0x1D;
		buf[1] = 0x68;
		buf[2] = (byte)height;
		write(buf, 0, 3);

		//设置数据单元宽度
		buf[0] = 0x1D;
		buf[1] = 0x77;
		buf[2] = 0x02;
		write(buf, 0, 3);

		//是否打印文字
		buf[0] = 0x1D;
		buf[1] = 0x48;
		if(associa)
			buf[2] = 0x02;
		else
			buf[2] = 0x00;
		write(buf, 0, 3);

		//打印方式选择
		buf[0] = 0x1D;
		buf[1] = 0x6B;
		buf[2] = 0x08;
		write(buf, 0, 3);

		//传输数据
		esc_code128_auto_encode(text_ansi);
		mBuffer[mCount++] = 0x00;
		write(mBuffer, 0, mCount);
		//结束标志
		buf[0] = 0x0D;
		write(buf, 0, 1);
	}
	/**
	 * Encoder output shared with note_barcode_1d; esc_code128_auto_encode replaces the array and
	 * resets mCount on each call. volt_get() and read() declare locals of the same name, which
	 * leave this field untouched.
	 */
	byte[] mBuffer = new byte[1024];
	int mCount = 0;
	/**
	 * True when the string starts with at least four digits: "1234A" passes, while "123A" and "12"
	 * do not. Switches into set 99 happen only on this test.
	 */
	private boolean IsDataOfCodeC(String s){
		if(s.length()<4)
		{
			return false;
		}
		if(!(IsNumber(s.charAt(0))&&IsNumber(s.charAt(1))&&IsNumber(s.charAt(2))&&IsNumber(s.charAt(3))))
		{
			return false;
		}
		return true;
	}
	/**
	 * True when the first character is 0x20 or above. s must be non-empty, since charAt(0) throws
	 * on an empty string.
	 */
	private boolean IsDataOfCodeB(String s)
	{
		if(s.charAt(0)<0x20)
		{
			return  false;
		}
		return true;
	}
	/**
	 * True when the first character is 0x5F or below. With IsDataOfCodeB it covers every
	 * character, since one accepts 0x20 and up and the other 0x5F and below.
	 */
	private boolean IsDataOfCodeA(String s)
	{
		if(s.charAt(0)>0x5F)
		{
			return false;
		}
		return true;
	}
	private boolean IsNumber(char c)
	{
		if(c<0x30||c>0x39)
		{
			return false;
		}
		return true;
	}
	/**
	 * Encodes s into mBuffer. A set switch is written as 0x7B followed by 'A', 'B' or 'C' (65-67),
	 * data characters as their own bytes, and a check character ends the output. The checksum
	 * starts at 105, 104 or 103 for a start in set 99, 100 or 101, then adds each symbol's value
	 * times its position weight, beginning at 1. Switches add weight × set id, so ids 99-101
	 * double as the switch symbols' values.
	 */
	private void esc_code128_auto_encode(String s)
	{
		boolean bErr = false;
		int mWeight = 1;
		int mCheck_sum = 0;
		int mCurCodeSet = 0;
		int i = 0;
		// Resetting here makes mCount the length of this call's output alone.
		mCount = 0;
		mBuffer = new byte[1024];

		//根据第一个字符确定编码集
		if(IsDataOfCodeC(s))
		{
			// Starting set: 99 when four digits lead the string, otherwise 100 for a first
			// character of 0x20 or above, otherwise 101.
			mCurCodeSet = 99;
			mBuffer[mCount++] = 0x7B;
			mBuffer[mCount++] = 67;
			mCheck_sum += 105;
		}
		else if(IsDataOfCodeB(s))
		{
			mCurCodeSet = 100;
			mBuffer[mCount++] = 0x7B;
			mBuffer[mCount++] = 66;
			mCheck_sum += 104;
		}
		else if(IsDataOfCodeA(s))
		{
			mCurCodeSet = 101;
			mBuffer[mCount++] = 0x7B;
			mBuffer[mCount++] = 65;
			mCheck_sum +=103;
		}
		else
		{
			return ;
		}

		//按当前编码集逐个字符进行编码，切换编码集后从当前字符继续
		while(i<s.length())
		{

			// A character above 0x7F stops encoding. The check character is then skipped, but
			// mBuffer and mCount keep the bytes written so far.
			if(s.charAt(i)>0x7F)
			{
				bErr = true;
				break;
			}

			switch(mCurCodeSet)
			{
				case 99:
					// Consumes digit pairs, each copied as two raw bytes and weighted by its
					// two-digit value. Example "1234": 105 + 12×1 + 34×2 = 185, and 185 % 103 =
					// 82, giving 0x7B 'C' '1' '2' '3' '4' '8' '2'.
					for(; i<s.length(); i+=2)
					{
						//选择编码方案或下跳编码方案
						if(i+1<s.length())
						{
							//两个字符都为数字时可直接编码数据
							if(IsNumber(s.charAt(i))&&IsNumber(s.charAt(i+1)))
							{
								mBuffer[mCount++] = (byte) s.charAt(i);
								mBuffer[mCount++] = (byte) s.charAt(i+1);
								mCheck_sum += mWeight*((s.charAt(i)-48)*10 + (s.charAt(i+1)-48));
								mWeight++;
							}
							else
							{
								// && binds tighter than ||, and IsDataOfCodeB accepts any
								// character from 0x20 up. Leaving the digit set therefore goes to
								// B, unless the current character is a control character, which
								// goes to A.
								if(IsNumber(s.charAt(i))&&IsDataOfCodeB(s.substring(i+1)) || IsDataOfCodeB(s.substring(i)))
								{
									mCurCodeSet = 100;
									mBuffer[mCount++] = 0x7B;
									mBuffer[mCount++] = 66;
									mCheck_sum += mWeight*mCurCodeSet;
									mWeight++;
									break;
								}
								if(IsNumber(s.charAt(i))&&IsDataOfCodeA(s.substring(i+1))|| IsDataOfCodeA(s.substring(i)))
								{
									mCurCodeSet = 101;
									mBuffer[mCount++] = 0x7B;
									mBuffer[mCount++] = 65;
									mCheck_sum += mWeight*mCurCodeSet;
									mWeight++;
									break;
								}
							}
						}
						else
						{
							// A single trailing character switches set and is encoded there.
							// "12345" gives 105 + 12 + 68 = 185; the B switch adds 3×100 = 300 and
							// '5' adds (53−32)×4 = 84, for 569. Then 569 % 103 = 54, sent as 32+54
							// = 'V'.
							if(IsDataOfCodeB(s.substring(i)))
							{
								mCurCodeSet = 100;
								mBuffer[mCount++] = 0x7B;
								mBuffer[mCount++] = 66;
								mCheck_sum += mWeight*mCurCodeSet;
								mWeight++;
								break;
							}
							if(IsDataOfCodeA(s.substring(i)))
							{
								mCurCodeSet = 101;
								mBuffer[mCount++] = 0x7B;
								mBuffer[mCount++] = 65;
								mCheck_sum += mWeight*mCurCodeSet;
								mWeight++;
								break;
							}
						}
					}
					break;
				// Set B: four or more digits ahead switch to C first. Otherwise a character from
				// 0x20 up is encoded with value c−32, and a control character switches to A.
				case 100:
					while(i<s.length())
					{
						//选择编码方案或下跳编码方案
						if(IsDataOfCodeC(s.substring(i)))
						{
							mCurCodeSet = 99;
							mBuffer[mCount++] = 0x7B;
							mBuffer[mCount++] = 67;
							mCheck_sum += mWeight*mCurCodeSet;
							mWeight++;
							break;
						}
						if(IsDataOfCodeB(s.substring(i)))
						{
							// 0x7B is the switch escape, so a literal '{' in the data is sent
							// doubled.
							if(s.charAt(i)==0x7B)
							{
								mBuffer[mCount++] = 0x7B;
								mBuffer[mCount++] = 0x7B;
							}
							else
							{
								mBuffer[mCount++] = (byte)s.charAt(i);
							}
							mCheck_sum += mWeight*(s.charAt(i)-32);
							mWeight++;
							i++;
						}
						else
						{
							mCurCodeSet = 101;
							mBuffer[mCount++] = 0x7B;
							mBuffer[mCount++] = 65;
							mCheck_sum += mWeight*mCurCodeSet;
							mWeight++;
							break;
						}
					}
					break;
				// Set A checks for C and then B before encoding, and B accepts anything from 0x20
				// up, so only control characters stay in A. Their value is c+64; for example, 0x0D
				// counts as 77.
				case 101:
					for(; i<s.length(); i++)
					{
						//选择编码方案或下跳编码方案
						if(IsDataOfCodeC(s.substring(i)))
						{
							mCurCodeSet = 99;
							mBuffer[mCount++] = 0x7B;
							mBuffer[mCount++] = 67;
							mCheck_sum += mWeight*mCurCodeSet;
							mWeight++;
							break;
						}
						if(IsDataOfCodeB(s.substring(i)))
						{
							mCurCodeSet = 100;
							mBuffer[mCount++] = 0x7B;
							mBuffer[mCount++] = 66;
							mCheck_sum += mWeight*mCurCodeSet;
							mWeight++;
							break;
						}
						mBuffer[mCount++] = (byte) s.charAt(i);

						if(s.charAt(i)>=32&&s.charAt(i)<=95)
						{
							mCheck_sum += mWeight*(s.charAt(i)-32);
							mWeight++;
						}
						else if(s.charAt(i)>0&&s.charAt(i)<32)
						{
							mCheck_sum += mWeight*(s.charAt(i)+64);
							mWeight++;
						}
					}
					break;
				default:
					break;
			}

		}

		if(bErr)
		{
			return;
		}
		//处理校验位
		mCheck_sum = mCheck_sum%103;
		// The check character is written in the set the data ends in, so the same value maps to
		// different bytes per set.
		switch(mCurCodeSet)
		{
			case 99:
				// Set C writes values 0-99 as two digit characters: 82 becomes '8', '2'.
				if(mCheck_sum>=0&&mCheck_sum<=99)
				{
					mBuffer[mCount++] = (byte)(48+mCheck_sum/10);
					mBuffer[mCount++] = (byte)(48+mCheck_sum%10);
				}
				else if(mCheck_sum==100)
				{
					// Values equal to a switch symbol reuse its escape: 100 is written as the B
					// switch and 101 as the A switch.
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 66;
				}
				else if(mCheck_sum==101)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 65;
				}
				else if(mCheck_sum==102)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 49;
				}
				break;
			case 100:
				if(mCheck_sum>=0&&mCheck_sum<=95)
				{
					// 32 + 91 = 123 = 0x7B, the escape byte itself, so value 91 is doubled like a
					// literal '{'. Example "A": 104 + 33 = 137, and 137 % 103 = 34, sent as 32+34
					// = 'B', so the output is 0x7B 'B' 'A' 'B'.
					if(mCheck_sum==91)
					{
						mBuffer[mCount++] = 0x7B;
						mBuffer[mCount++] = 0x7B;
					}
					else
					{
						mBuffer[mCount++] = (byte)(32+mCheck_sum);
					}

				}
				else if(mCheck_sum==96)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 51;
				}
				else if(mCheck_sum==97)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 50;
				}
				else if(mCheck_sum==98)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 83;
				}
				else if(mCheck_sum==99)
				{
					// 99 in set B is written with the C switch escape, matching that switch's
					// checksum value.
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 67;
				}
				else if(mCheck_sum==100)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 52;
				}
				else if(mCheck_sum==101)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 65;
				}
				else if(mCheck_sum==102)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 49;
				}
				break;
			case 101:
				// Set A writes 0-63 as 32+v and 64-95 as control bytes v−64, the inverse of the
				// c−32 and c+64 values used above; for example, 77 becomes 0x0D.
				if(mCheck_sum>=0&&mCheck_sum<64)
				{
					mBuffer[mCount++] = (byte)(32+mCheck_sum);
				}
				else if(mCheck_sum>=64&&mCheck_sum<=95)
				{
					mBuffer[mCount++] = (byte)(mCheck_sum - 64);
				}
				else if(mCheck_sum==96)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 51;
				}
				else if(mCheck_sum==97)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 50;
				}
				else if(mCheck_sum==98)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 83;
				}
				else if(mCheck_sum==99)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 67;
				}
				else if(mCheck_sum==100)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 66;
				}
				else if(mCheck_sum==101)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 52;
				}
				else if(mCheck_sum==102)
				{
					mBuffer[mCount++] = 0x7B;
					mBuffer[mCount++] = 49;
				}
				break;
			default:
				break;
		}
	}
	/**************************************************************************/
	///添加图形
///@param x 起始位置
///@param id 图片资源ID
	public void note_graphic(int x, int id, Activity activity)
	{
		// Prints a resource image in bands of 8 pixel rows. note_bmp_print_format lays out data as
		// one byte per pixel column per band. Line spacing is set once, then each band is sent as
		// a position command, a 4-byte graphic header with parameter width/8, the band's bytes and
		// a 4-byte feed command.
		this.activity= activity;
		Bitmap bmp = null;
		int width, height;
		int trueheight;
		byte[] buff = new byte[4+576];
		Resources rsc = activity.getResources();
		//载入图片并转换为位图数据
		bmp = BitmapFactory.decodeResource(rsc,id);
		width = bmp.getWidth();
		height = bmp.getHeight();
		note_bmp_print_format(bmp);

		bmp = null;
		//初始化打印属性
		buff[0] = 0x1B;
		buff[1] = 0x40;
		write(buff, 0, 2);
		//设置行距
		buff[0] = 0x1B;
		buff[1] = 0x33;
		buff[2] = 0x00;
		write(buff, 0, 3);

		//每页打印的实数高度
		trueheight = (height-1)/8+1;
		//每次打印的实数宽度
		width = ((width-1)/8+1)*8;

		// Example: a 100×20 image gives trueheight 3 and a width rounded to 104, so data holds 312
		// bytes, band i starts at 104×i, and the header parameter is 104/8 = 13.
		byte[] tempdata = new byte[width];
		for(int i=0; i<trueheight; i++)
		{
			//设置绝对打印位置
			buff[0] = 0x1B;
			buff[1] = 0x24;
			buff[2] = (byte)x;
			buff[3] = (byte)(x>>8);
			write(buff, 0, 4);

			//打印图片
			buff[0] = 0x1D;
			buff[1] = 0x2A;
			// Widths up to 576 give at most 72 here, which fits the single byte.
			buff[2] = (byte) (width/8);
			buff[3] = 0x01;
			//写入并打印数据
			write(buff, 0, 4);

			// The 4-byte header has already been sent, so the band overwrites buff from index 0.
			// buff holds 4+576 bytes, enough for the widest band the converter produces.
			System.arraycopy(data, width*i, buff, 0, tempdata.length);
			write(buff, 0, tempdata.length);

			//走纸
			buff[0] = 0x1D;
			buff[1] = 0x2F;
			buff[2] = 0x00;
			buff[3] = 0x0D;
			write(buff, 0, 4);
		}
	}
	///添加图形
///@param id 图片资源ID
	public void note_graphic(int id, Activity activity)
	{
		this.activity = activity;
		Bitmap bmp = null;
		int width, height;
		int trueheight;
		byte[] buff = new byte[4+576];
		Resources rsc = activity.getResources();
		//载入图片并转换为位图数据
		bmp = BitmapFactory.decodeResource(rsc,id);
		note_bmp_print_format(bmp);
		width = bmp.getWidth();
		height = bmp.getHeight();
		bmp = null;
		//初始化打印属性
		buff[0] = 0x1B;
		buff[1] = 0x40;
		write(buff, 0, 2);
		//设置行距
		buff[0] = 0x1B;
		buff[1] = 0x33;
		buff[2] = 0x00;
		write(buff, 0, 3);

		//每页打印的实数高度
		trueheight = (height-1)/8+1;
		//每次打印的实数宽度
		width = ((width-1)/8+1)*8;

		byte[] tempdata = new byte[width];
		for(int i=0; i<trueheight; i++)
		{
			//打印图片
			buff[0] = 0x1D;
			buff[1] = 0x2A;
			buff[2] = (byte) (width/8);
			buff[3] = 0x01;
			//写入并打印数据
			System.arraycopy(data, width*i, buff, 4, tempdata.length);
			// Here the band sits after the header at index 4, and both leave in one write, unlike
			// in the positioned overloads.
			write(buff, 0, 4+tempdata.length);

			//走纸
			buff[0] = 0x1D;
			buff[1] = 0x2F;
			buff[2] = 0x00;
			buff[3] = 0x0D;
			write(buff, 0, 4);
		}
	}
	///添加图形
///@param x 起始位置
///@param filename 图片文件名
	public void note_graphic(int x, String filename)
	{
		// Same sequence as the positioned resource overload, with the bitmap decoded from a file
		// path.
		Bitmap bmp = null;
		int width, height;
		int trueheight;
		byte[] buff = new byte[4+576];

		//载入图片并转换为位图数据
		bmp = BitmapFactory.decodeFile(filename);
		width = bmp.getWidth();
		height = bmp.getHeight();
		note_bmp_print_format(bmp);
		bmp = null;
		//初始化打印属性
		buff[0] = 0x1B;
		buff[1] = 0x40;
		write(buff, 0, 2);
		//设置行距
		buff[0] = 0x1B;
		buff[1] = 0x33;
		buff[2] = 0x00;
		write(buff, 0, 3);

		//每页打印的实数高度
		trueheight = (height-1)/8+1;
		//每次打印的实数宽度
		width = ((width-1)/8+1)*8;

		byte[] tempdata = new byte[width];
		for(int i=0; i<trueheight; i++)
		{
			//设置绝对打印位置
			buff[0] = 0x1B;
			buff[1] = 0x24;
			buff[2] = (byte)x;
			buff[3] = (byte)(x>>8);
			write(buff, 0, 4);

			//打印图片
			buff[0] = 0x1D;
			buff[1] = 0x2A;
			buff[2] = (byte) (width/8);
			buff[3] = 0x01;
			//写入并打印数据
			write(buff, 0, 4);

			System.arraycopy(data, width*i, buff, 0, tempdata.length);
			write(buff, 0, tempdata.length);

			//走纸
			buff[0] = 0x1D;
			buff[1] = 0x2F;
			buff[2] = 0x00;
			buff[3] = 0x0D;
			write(buff, 0, 4);
		}
	}
	///添加图形
///@param filename 图片文件名
	public void note_graphic(String filename)
	{
		// Same sequence as note_graphic(int, Activity), with the bitmap decoded from a file path.
		Bitmap bmp = null;
		int width, height;
		int trueheight;
		byte[] buff = new byte[4+576];

		//载入图片并转换为位图数据
		bmp = BitmapFactory.decodeFile(filename);
		width = bmp.getWidth();
		height = bmp.getHeight();
		note_bmp_print_format(bmp);
		bmp = null;
		//初始化打印属性
		buff[0] = 0x1B;
		buff[1] = 0x40;
		write(buff, 0, 2);
		//设置行距
		buff[0] = 0x1B;
		buff[1] = 0x33;
		buff[2] = 0x00;
		write(buff, 0, 3);

		//每页打印的实数高度
		trueheight = (height-1)/8+1;
		//每次打印的实数宽度
		width = ((width-1)/8+1)*8;

		byte[] tempdata = new byte[width];
		for(int i=0; i<trueheight; i++)
		{
			//打印图片
			buff[0] = 0x1D;
			buff[1] = 0x2A;
			buff[2] = (byte) (width/8);
			buff[3] = 0x01;
			//写入并打印数据
			System.arraycopy(data, width*i, buff, 4, tempdata.length);
			write(buff, 0, 4+tempdata.length);

			//走纸
			buff[0] = 0x1D;
			buff[1] = 0x2F;
			buff[2] = 0x00;
			buff[3] = 0x0D;
			write(buff, 0, 4);
		}
	}
	///走纸
	public void note_feed()
	{
		byte[] buf = {};

		//传送信息
		write(buf, 0, 1);
	}
	///走纸
///@param format_clean 是否清除格式（false：不清除，true：清除）
	public void note_feed(boolean format_clean)
	{
		// Sends one byte: 0x0C when format_clean is true, otherwise 0x0D, the same end mark
		// note_text and note_barcode_1d send.
		byte[] buf;

		//传送信息
		buf = new byte[1];
		if(format_clean)
			buf[0] = 0x0C;      //清除格式
		else
			buf[0] = 0x0D;
		write(buf, 0, 1);
	}
	/**
	 * Column layout for note_graphic. Rows are grouped in bands of 8, each band is widthEx8 bytes
	 * with one byte per pixel column, and row y sets bit 7−(y%8), so the top row is the high bit.
	 * It uses the same gray threshold as bmp_print_format and writes no file.
	 */
	private void note_bmp_print_format(Bitmap bmp1)
	{
		int width = bmp1.getWidth();
		int height = bmp1.getHeight();

		// Here widthEx8 counts pixels, not bytes: width 100 gives 104, and columns 100-103 stay
		// zero.
		int widthEx8 = ((width-1)/8+1)*8;
		int heightEx8 = (height-1)/8+1;
		int[] pixels; //数组

		// Images must be at most 576 pixels wide, matching the 576 data bytes in note_graphic's
		// buffer; wider ones return without touching data.
		if(width>576)
		{
			return;
		}

		pixels = new int[width*height];

		bmp1.getPixels(pixels, 0, width, 0, 0, width, height);
		data = new byte[heightEx8 * widthEx8];
		//数据复位
		for(int x=0; x<data.length; x++)
		{
			data[x] = 0x00;
		}
		byte mask;
		//按列排列，每8行像素为一个字节，高位在上
		for(int y=0; y<height; y++)
		{
			int p = y*width;
			for(int x=0; x<width; x++)
			{
				int r, g, b, gxes;
				int p1 = p+x;

				r = pixels[p1]>>16 & 0xFF;
				g = pixels[p1]>>8 & 0xFF;
				b = pixels[p1] & 0xFF;
				gxes = (r*30+g*59+b*11)/100;
				if(gxes<128)
				{
					mask = (byte) (1 << (7 - (y % 8)));
					// Example: with width 100 (widthEx8 104), pixel (5, 10) lies in band 1, so
					// byte 104+5 = 109 gets mask 1 << (7−2) = 0x20.
					data[(y / 8) * widthEx8 + x] |= mask;
				}
			}
		}
	}

}
