/*
 * Keeps one static TCP connection to a network printer and offers raw byte writes, timed reads and
 * a status query on it. OpenPrinter must succeed first, because the write, read and flush calls
 * use the shared static streams it sets. Failures return false and leave a message in the public
 * ErrorMessage field instead of throwing. wifiClose flushes and closes everything and resets the
 * fields to null.
 */
package com.prironor.main.moduleprint.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class WifiSocketUtil {

    private static OutputStream myOutStream;
    private static InputStream myInStream;
    private static Socket wifiSocket;

    /**
     * Last error text, shared by all callers and overwritten by each failing call. A null IP
     * returns false without touching it.
     */
    public static String ErrorMessage = "No Error";

    public WifiSocketUtil() {
    }

    public static boolean OpenPrinter(String printerIP) {
        if (printerIP == null) {
            return false;
        }

        try {
            InetAddress serverAddr = InetAddress.getByName(printerIP);
            // Any earlier connection is closed first, so only one socket is held at a time.
            if (wifiSocket != null) {
                try {
                    wifiSocket.close();
                } catch (IOException e) {
                }
                wifiSocket = null;
                myOutStream = null;
                myInStream = null;
            }
            // Connects to port 9100 on the resolved address. A refused or unreachable connection
            // lands in the IOException branch below.
            Socket socket = new Socket(serverAddr, 9100);
            try {
                myOutStream = socket.getOutputStream();
                myInStream = socket.getInputStream();
            } catch (IOException e) {
                myOutStream = null;
                myInStream = null;
                try {
                    socket.close();
                } catch (IOException e2) {
                }
                // When the streams cannot be obtained, the new socket is closed and the error is
                // passed on to the outer catch, which sets the connection message.
                throw e;
            }
            wifiSocket = socket;
            return true;
        } catch (UnknownHostException e) {
            ErrorMessage = "WIFI打印机IP错误,请检查IP地址后重试!";
            return false;
        } catch (IOException e) {
            ErrorMessage = "WIFI打印机连接失败,请检查网络后重试!";
            return false;
        }
    }

    public static boolean zp_realtime_status(int time) {
        byte[] buffer;

        // 查询打印机实时状态
        byte[] valueC = {0x1D, 0x61, 0x0f};
        // Sends a three-byte query and then waits up to time milliseconds for a single reply byte.
        wifiWrite(valueC, valueC.length);
        buffer = new byte[10];
        if (wifiReadTimeout(buffer, 1, time) == true) {
            // Only a reply byte equal to 0x14 counts as ready. Any other byte or a timeout returns
            // false with a message.
            if (buffer[0] == 0x14) {
                System.out.println("------111执行到" + buffer[0]);
                return true;
            } else {
                ErrorMessage = "请检查打印机";
                return false;
            }
        } else {
            ErrorMessage = "请检查打印机连接";
            return false;
        }
    }

    public static boolean wifiClose() {
        try {
            // Waits one second before flushing so recently written data can go out. Close errors
            // are ignored, and the method always returns true.
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
        }
        if (myOutStream != null) {
            try {
                myOutStream.flush();
            } catch (IOException e) {

            }
            try {
                myOutStream.close();
            } catch (IOException e) {

            }
            myOutStream = null;
        }
        if (myInStream != null) {
            try {
                myInStream.close();
            } catch (IOException e) {
            }

            myInStream = null;
        }

        if (wifiSocket != null) {
            try {
                wifiSocket.close();
            } catch (IOException e) {
            }

            wifiSocket = null;
        }

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
        }
        return true;
    }

    public static boolean wifiWrite(byte[] buffer) {
        try {
            // Needs an open connection from OpenPrinter, because myOutStream stays null otherwise.
            myOutStream.write(buffer);
        } catch (IOException e) {
            ErrorMessage = "读取错误";
            return false;
        }
        return true;
    }

    public static boolean wifiWrite(byte[] buffer, int len) {
        try {
            myOutStream.write(buffer, 0, len);
        } catch (IOException e) {
            ErrorMessage = "读取错误";
            return false;
        }
        return true;
    }

    public static void SPPFlush() {
        int nbytes;
        int i;
        nbytes = 0;

        try {
            nbytes = myInStream.available();
        } catch (IOException e1) {
        }
        // Discards only the bytes already buffered when it is called, so a later status read sees
        // fresh replies.
        for (i = 0; i < nbytes; i++) {
            try {
                myInStream.read();
            } catch (IOException e) {
            }
        }
    }

    public static boolean wifiead(byte[] buffer, int len) {
        // Same as wifiReadTimeout with a fixed 2000 ms limit.
        if (wifiReadTimeout(buffer, len, 2000) == true)
            return true;
        return false;
    }

    public static boolean wifiReadTimeout(byte[] buffer, int len, int timeout) {
        int i;
        i = 0;

        // 每 50 毫秒检查一次是否有足够的数据可读
        while (i < timeout / 50) {
            try {
                if (myInStream.available() >= len) {
                    try {
                        myInStream.read(buffer, 0, len);
                        return true;
                    } catch (IOException e) {
                        ErrorMessage = "读取数据出错" + e.toString();
                        return false;
                    }
                }
            } catch (IOException e) {
                ErrorMessage = "读写错误";
                return false;
            }
            try {
                Thread.sleep(50);
                i++;
            } catch (InterruptedException e) {
                ErrorMessage = "线程错误";
                return false;
            }
        }
        ErrorMessage = "wifi错误";
        return false;
    }
}
