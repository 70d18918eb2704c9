// Stand-in for itangqi's WaveLoadingView (not on Maven Central): a circle filled to the progress
// value with a moving wave, in the wave colour, inside a border.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int progress = 50;
    private float phase = 0f;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View here; the library's view reads its own styled attributes,
     * such as wave colour and progress, from them.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#80DE7E"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#44FFFFFF"));
    }

    /** Fill level, 0 to 100. */
    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressValue() {
        return progress;
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        float stroke = borderPaint.getStrokeWidth();

        clipPath.reset();
        clipPath.addCircle(cx, cy, radius - stroke, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);

        float top = cy + radius - (2f * radius) * progress / 100f;
        float amplitude = progress > 0 && progress < 100 ? radius * 0.08f : 0f;
        float waveLength = 2f * radius;
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4f) {
            double angle = 2 * Math.PI * (x - (cx - radius)) / waveLength + phase;
            wavePath.lineTo(x, top + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        canvas.drawCircle(cx, cy, radius - stroke / 2f, borderPaint);

        if (amplitude > 0f && isShown()) {
            phase += 0.08f;
            postInvalidateOnAnimation();
        }
    }
}
