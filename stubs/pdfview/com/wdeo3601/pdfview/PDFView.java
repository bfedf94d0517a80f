/*
 * Stand-in for the PDFView library (com.wdeo3601.pdfview) for this app: a View declared in layout XML
 * that shows a local PDF file's pages one below the other, rendered with
 * android.graphics.pdf.PdfRenderer into ImageViews of a vertical LinearLayout inside a ScrollView
 * (and a HorizontalScrollView for zoomed pages). Only the pages on screen and setOffscreenPageLimit
 * pages on each side keep a bitmap; with isCanZoom(true) two fingers zoom from 1x to setMaxScale.
 */
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {

    /** Page bitmaps are rendered at most this many times the view's width, to bound memory. */
    private static final float MAX_RENDER_SCALE = 2f;

    private final ScrollView vScroll;
    private final HorizontalScrollView hScroll;
    private final LinearLayout pagesLayout;
    private final ScaleGestureDetector scaleDetector;
    private PdfRenderer renderer;
    private ImageView[] pageViews = new ImageView[0];
    private float[] pageRatios;
    private float[] renderedScales;
    private int offscreenPageLimit = 1;
    private boolean canZoom;
    private float maxScale = 3f;
    private float scale = 1f;
    private boolean scaling;
    private int pendingScrollX = -1;
    private int pendingScrollY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
        vScroll = new ScrollView(context);
        hScroll = new HorizontalScrollView(context);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        hScroll.addView(pagesLayout);
        vScroll.addView(hScroll);
        addView(vScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                renderNearby();
            }
        });
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (pendingScrollX >= 0) {
                    hScroll.scrollTo(pendingScrollX, 0);
                    vScroll.scrollTo(0, pendingScrollY);
                    pendingScrollX = -1;
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float newScale = Math.max(1f, Math.min(maxScale, scale * d.getScaleFactor()));
                float ratio = newScale / scale;
                pendingScrollX = Math.max(0, Math.round((hScroll.getScrollX() + d.getFocusX()) * ratio - d.getFocusX()));
                pendingScrollY = Math.max(0, Math.round((vScroll.getScrollY() + d.getFocusY()) * ratio - d.getFocusY()));
                scale = newScale;
                sizePages();
                return true;
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public void isCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void showPdfFromPath(String path) {
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "cannot open " + path, e);
            return;
        }
        int count = renderer.getPageCount();
        pageViews = new ImageView[count];
        pageRatios = new float[count];
        renderedScales = new float[count];
        pagesLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            pageRatios[i] = (float) page.getHeight() / page.getWidth();
            page.close();
            pageViews[i] = new ImageView(getContext());
            pageViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews[i].setBackgroundColor(Color.WHITE);
            pagesLayout.addView(pageViews[i]);
        }
        sizePages();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canZoom) {
            scaleDetector.onTouchEvent(ev);
            if (ev.getPointerCount() > 1 || scaling) {
                if (!scaling) {
                    scaling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    scaling = false;
                    renderNearby();
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizePages();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    /** Gives each page view its size at the current scale, then renders the pages near the screen. */
    private void sizePages() {
        int width = Math.round(getWidth() * scale);
        if (width == 0) {
            return;
        }
        int gap = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageViews.length; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, Math.round(width * pageRatios[i]));
            lp.bottomMargin = gap;
            pageViews[i].setLayoutParams(lp);
        }
        post(new Runnable() {
            @Override
            public void run() {
                renderNearby();
            }
        });
    }

    /** Renders the visible pages (up to MAX_RENDER_SCALE) and the kept ones around them (at 1x); frees the rest. */
    private void renderNearby() {
        if (renderer == null || scaling || getWidth() == 0) {
            return;
        }
        int top = vScroll.getScrollY();
        int bottom = top + vScroll.getHeight();
        int first = -1;
        int last = 0;
        for (int i = 0; i < pageViews.length; i++) {
            if (pageViews[i].getBottom() >= top && pageViews[i].getTop() <= bottom) {
                first = first < 0 ? i : first;
                last = i;
            }
        }
        first = Math.max(0, first);
        for (int i = 0; i < pageViews.length; i++) {
            boolean visible = i >= first && i <= last;
            float want = visible ? Math.min(scale, MAX_RENDER_SCALE) : 1f;
            if (i < first - offscreenPageLimit || i > last + offscreenPageLimit) {
                want = 0f;
            }
            if (want != renderedScales[i]) {
                renderedScales[i] = want;
                pageViews[i].setImageBitmap(want == 0f ? null : render(i, Math.round(getWidth() * want)));
            }
        }
    }

    private Bitmap render(int index, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, Math.round(width * pageRatios[index])), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        PdfRenderer.Page page = renderer.openPage(index);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }
}
