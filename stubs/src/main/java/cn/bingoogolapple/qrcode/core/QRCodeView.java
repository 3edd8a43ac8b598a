// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView): the camera scanner view. There
// is no camera here, so nothing is previewed or decoded: while spotting (startSpot until a result,
// stopSpot or stopCamera), the view hands its Delegate, on the main thread, the text given to it -
// by scanText(text) or by the system property "bgaqrcode.result" - as if that code had been
// scanned. Each text is handed over once; with none given, the view reports nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    /** The setting that gives the text in front of the camera. */
    public static final String RESULT_PROPERTY = "bgaqrcode.result";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean scanRectShown;
    private String pendingText;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!spotting || pendingText == null) {
                return;
            }
            String text = pendingText;
            pendingText = null;
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pendingText = System.getProperty(RESULT_PROPERTY);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Puts text in front of the camera: the next spot (or the running one) hands it to the
     * delegate.
     */
    public void scanText(String text) {
        pendingText = text;
        schedule();
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void showScanRect() {
        scanRectShown = true;
    }

    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
        schedule();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void schedule() {
        handler.removeCallbacks(deliver);
        if (spotting && pendingText != null) {
            handler.post(deliver);
        }
    }
}
