// Stand-in for the signature library's GridPaintActivity (android.king.signature, not on Maven Central): a plain pad
// to draw a signature on; "完成" saves it as an image and returns its file path in the "path" extra (RESULT_OK).
// Reads the extras background (colour), crop (cut to the drawn area) and format (PNG/JPEG); fontSize and
// lineLength belong to the library's grid handwriting mode, which this pad doesn't have.
package android.king.signature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GridPaintActivity extends Activity {
    private PadView pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pad = new PadView(this, getIntent().getIntExtra("background", Color.WHITE));
        LinearLayout buttons = new LinearLayout(this);
        addButton(buttons, "取消", v -> finish());
        addButton(buttons, "清除", v -> pad.clear());
        addButton(buttons, "完成", v -> save());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pad, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private void addButton(LinearLayout row, String text, View.OnClickListener click) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(click);
        row.addView(b, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    private void save() {
        if (pad.path.isEmpty() || pad.getWidth() == 0) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean jpeg = "JPEG".equalsIgnoreCase(getIntent().getStringExtra("format"));
        Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(jpeg && Color.alpha(pad.background) < 255 ? Color.WHITE : pad.background);
        canvas.drawPath(pad.path, pad.paint);
        if (getIntent().getBooleanExtra("crop", false)) {
            RectF r = new RectF();
            pad.path.computeBounds(r, true);
            float m = pad.paint.getStrokeWidth();
            int left = (int) Math.max(0, r.left - m), top = (int) Math.max(0, r.top - m);
            int right = (int) Math.min(bitmap.getWidth(), r.right + m), bottom = (int) Math.min(bitmap.getHeight(), r.bottom + m);
            bitmap = Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
        }
        File dir = getExternalFilesDir("signature");
        if (dir == null) dir = new File(getFilesDir(), "signature");
        dir.mkdirs();
        File file = new File(dir, "sign_" + System.currentTimeMillis() + (jpeg ? ".jpg" : ".png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    static class PadView extends View {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int background;

        PadView(Context context, int background) {
            super(context);
            this.background = background;
            setBackgroundColor(background);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) { canvas.drawPath(path, paint); }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) path.moveTo(e.getX(), e.getY());
            else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) path.lineTo(e.getX(), e.getY());
            else return e.getActionMasked() == MotionEvent.ACTION_UP;
            invalidate();
            return true;
        }
    }
}
