// Stand-in for SmartRefreshLayout's MaterialHeader (the 1.x library is not served): a spinner
// circle, optionally over a bezier wave, drawn in code.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final RectF arc = new RectF();
    private boolean showBezierWave;
    private boolean refreshing;
    private float percent;
    private float angle;

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (showBezierWave) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCE1FF"));
            wave.reset();
            wave.moveTo(0, 0);
            wave.lineTo(w, 0);
            wave.lineTo(w, h * 0.3f);
            wave.quadTo(w / 2, h * (0.3f + 0.7f * Math.min(percent, 1f)), 0, h * 0.3f);
            wave.close();
            canvas.drawPath(wave, paint);
        }
        float r = h / 4;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(w / 2, h / 2, r + r / 3, paint);
        paint.setColor(Color.parseColor("#006CFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 4);
        arc.set(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r);
        if (refreshing) {
            angle = (angle + 12) % 360;
            canvas.drawArc(arc, angle, 270, false, paint);
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(arc, -90, 300 * Math.min(percent, 1f), false, paint);
        }
    }
}
