package com.gprinterio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

/**
 * Stand-in for GpDevice of the Gprinter io library (com.gprinterio), which no registry here serves.
 * It does the library's network part for real: openEthernetPort connects a TCP socket to the
 * printer's address and port (and fails when nothing listens there), sendDataImmediately writes the
 * command bytes to it, bytes the printer sends back go to the registered listener, closePort closes
 * the socket. It does not interpret the commands: a run reads them where they arrive.
 */
public class GpDevice {

    private static final int CONNECT_TIMEOUT = 3000;

    private PrinterRecieveListener mListener;
    private Socket mSocket;

    public void registerCallback(PrinterRecieveListener listener) {
        mListener = listener;
    }

    public boolean openEthernetPort(String ip, int port) {
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            mSocket = socket;
            startReading(socket);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    public boolean sendDataImmediately(Vector<Byte> data) {
        if (mSocket == null) {
            return false;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        try {
            OutputStream out = mSocket.getOutputStream();
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void closePort() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSocket = null;
        }
    }

    private void startReading(final Socket socket) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[256];
                try {
                    InputStream in = socket.getInputStream();
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        Vector<Byte> received = new Vector<>();
                        for (int i = 0; i < n; i++) {
                            received.add(buffer[i]);
                        }
                        if (mListener != null) {
                            mListener.ReceiveData(received);
                        }
                    }
                } catch (IOException e) {
                    // the port was closed
                }
            }
        }, "GpDevice-reader");
        reader.setDaemon(true);
        reader.start();
    }
}
