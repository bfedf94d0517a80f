package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the VOD SDK's local decryption server, which the player reads encrypted videos
 * through. It listens on a free loopback port (getPort) and closes every connection, since the
 * stand-in's videos are not encrypted.
 */
public class DRMServer {
    private ServerSocket serverSocket;
    private int retryCount;

    /** Starts listening, unless it already is. */
    public synchronized void start() throws IOException {
        if (serverSocket != null) {
            return;
        }
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        serverSocket = server;
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        Socket connection = server.accept();
                        connection.close();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        }, "DRMServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The port it listens on, or 0 when stopped. */
    public synchronized int getPort() {
        return serverSocket == null ? 0 : serverSocket.getLocalPort();
    }

    public synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                // already closed
            }
            serverSocket = null;
        }
    }

    /** How many times the player's request is retried; kept only. */
    public void setRequestRetryCount(int count) {
        retryCount = count;
    }

    /** Before an online video: forgets the previous video's key; the stand-in has none. */
    public void reset() {
    }

    /** Before a downloaded video: the same, for local play. */
    public void resetLocalPlay() {
    }
}
