package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.util.VideoServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Stand-in: one video's download. It fetches VideoServer.videoUrl(videoId) into the file
 * {download path}/{title}{format}, resuming a paused one from the bytes it has (HTTP Range), and keeps
 * its VodDownloadBean's bytes, size, status and error code up to date.
 */
public class DownloadOperator {
    private final VodDownloadBean bean;
    private final File file;
    /** Each pause, resume and delete starts a new generation; a run of an older one stops. */
    private volatile int generation;
    private volatile boolean deleted;

    DownloadOperator(DownloadConfig config, File file) {
        bean = new VodDownloadBean(config.getVideoId(), config.getTitle());
        this.file = file;
    }

    public VodDownloadBean getVodDownloadBean() {
        return bean;
    }

    void queue(Executor executor, final VodDownloadManager manager) {
        final int run = ++generation;
        bean.status = VodDownloadBean.WAIT;
        bean.errorCode = 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(run, manager);
            }
        });
    }

    void pause() {
        generation++;
        if (bean.status == VodDownloadBean.WAIT || bean.status == VodDownloadBean.DOWNLOAD) {
            bean.status = VodDownloadBean.PAUSE;
        }
    }

    void delete() {
        deleted = true;
        generation++;
        file.delete();
    }

    private void download(int run, VodDownloadManager manager) {
        if (run != generation) {
            return;
        }
        bean.status = VodDownloadBean.DOWNLOAD;
        HttpURLConnection connection = null;
        try {
            long have = file.isFile() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(VideoServer.videoUrl(bean.getVideoId())).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416 && have > 0) {
                bean.start = have;
                bean.end = have;
            } else if (code == 200 || code == 206) {
                boolean append = code == 206;
                bean.start = append ? have : 0;
                long length = connection.getContentLengthLong();
                bean.end = length < 0 ? 0 : bean.start + length;
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while (run == generation && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        bean.start += n;
                    }
                }
                if (run != generation) {
                    if (deleted) {
                        file.delete();
                    }
                    return;
                }
                bean.end = bean.start;
            } else {
                fail(run, code);
                return;
            }
            bean.status = VodDownloadBean.FINISH;
            manager.finished(bean);
        } catch (IOException e) {
            fail(run, -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int run, int code) {
        if (run == generation) {
            bean.errorCode = code;
            bean.status = VodDownloadBean.PAUSE;
        }
    }
}
