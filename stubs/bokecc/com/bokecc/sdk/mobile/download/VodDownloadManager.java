package com.bokecc.sdk.mobile.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the VOD SDK's download manager. It really downloads: each inserted video is fetched
 * from the stub server (VideoServer.videoUrl) into the download path given to init, one at a time on a
 * background thread, with progress and states in each operator's VodDownloadBean. update() tells the
 * OnUpdateDownload listener (on the caller's thread); a finished download is told to the
 * OnDownloadFinishListener on the main thread. The operator list lives as long as the process.
 */
public class VodDownloadManager {

    public interface OnUpdateDownload {
        void updateDownload();
    }

    public interface OnDownloadFinishListener {
        void onDownloadFinish(VodDownloadBean bean);
    }

    private static final VodDownloadManager INSTANCE = new VodDownloadManager();

    private final List<DownloadOperator> operators = new CopyOnWriteArrayList<DownloadOperator>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "VodDownload");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile String downloadPath;
    private volatile OnUpdateDownload onUpdateDownload;
    private volatile OnDownloadFinishListener onDownloadFinishListener;

    public static VodDownloadManager getInstance() {
        return INSTANCE;
    }

    /** Sets the folder that downloads are written to; the account and key are not checked. */
    public void init(Context context, String userId, String apiKey, String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /** Queues a download, unless one with the same title (the same file) is listed already. */
    public void insertDownload(DownloadConfig config) {
        if (downloadPath == null) {
            throw new IllegalStateException("VodDownloadManager.init was not called");
        }
        if (isExistDownloadInfo(config.getTitle())) {
            return;
        }
        DownloadOperator operator = new DownloadOperator(config, new File(downloadPath, config.getTitle() + VodDownloadBean.FORMAT));
        operators.add(operator);
        operator.queue(executor, this);
    }

    public void insertBatchDownload(List<DownloadConfig> configs) {
        for (DownloadConfig config : configs) {
            insertDownload(config);
        }
    }

    public boolean isExistDownloadInfo(String title) {
        for (DownloadOperator operator : operators) {
            if (operator.getVodDownloadBean().getTitle().equals(title)) {
                return true;
            }
        }
        return false;
    }

    /** The listed downloads: the manager's own list, which later inserts and deletes change. */
    public List<DownloadOperator> getDownloadOperators() {
        return operators;
    }

    public void pauseDownload(DownloadOperator operator) {
        operator.pause();
    }

    /** Queues a paused (or failed) download again; it goes on from the bytes it has. */
    public void resumeDownload(DownloadOperator operator) {
        if (operator.getVodDownloadBean().getStatus() == VodDownloadBean.PAUSE) {
            operator.queue(executor, this);
        }
    }

    /** Stops the download, takes it off the list and deletes its file. */
    public void deleteDownloadInfo(DownloadOperator operator) {
        operators.remove(operator);
        operator.delete();
    }

    public void update() {
        OnUpdateDownload listener = onUpdateDownload;
        if (listener != null) {
            listener.updateDownload();
        }
    }

    public void setOnUpdateDownload(OnUpdateDownload listener) {
        onUpdateDownload = listener;
    }

    public void setOnDownloadFinishListener(OnDownloadFinishListener listener) {
        onDownloadFinishListener = listener;
    }

    void finished(final VodDownloadBean bean) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnDownloadFinishListener listener = onDownloadFinishListener;
                if (listener != null) {
                    listener.onDownloadFinish(bean);
                }
            }
        });
    }
}
