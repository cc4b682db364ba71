/*
 * Shows the processed photo with a measuring overlay, and on save burns ruler lines, cover bands,
 * date, optional location and the measured length into a copy of the picture. State is shared
 * through the ImageProcessor singleton: detect must finish before the processed bitmap, DetectRes
 * and detect size are read. resetMeasure detects in the background, then updateMeasureView passes
 * the marker scale and the view-to-image ratios to measureView on the UI thread.
 * composeWatermarkedImage saves the clean and the marked picture in the background, and
 * onPictureProcessed then records the result and opens the publish screen. One progress dialog
 * covers both phases.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.database.RecordDao;
import com.lorvovel.fishing.detect.DetectRes;
import com.lorvovel.fishing.ui.widget.FreeMeasureSurfaceView;
import com.lorvovel.fishing.ui.widget.RulerCalculator;
import com.lorvovel.fishing.utils.AppSettings;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.lorvovel.fishing.utils.ImageFileHelper;
import com.lorvovel.fishing.utils.ImageProcessor;
import com.lorvovel.fishing.utils.LocationHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@EActivity(R.layout.activity_measure)
@OptionsMenu(R.menu.menu_measure)
public class MeasureActivity extends android.support.v7.app.AppCompatActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    ImageView pictureView;
    @ViewById
    FreeMeasureSurfaceView measureView;
    @ViewById
    LinearLayout saveButton;
    @ViewById
    LinearLayout cancelButton;

    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private com.afollestad.materialdialogs.MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The dialog cannot be cancelled by the user, so it is dismissed here when the screen is
        // left.
        hideProgress();
    }

    @AfterViews
    public void reloadMeasure() {
        // The dialog opened here is closed at the end of updateMeasureView, after detection.
        showProgress();
        resetMeasure();
    }

    @Background
    public void resetMeasure() {
        // detect fills the processed bitmap and DetectRes read by updateMeasureView; that call is
        // posted to the main thread.
        ImageProcessor.getInstance().detect();
        updateMeasureView();
    }

    @UiThread
    public void updateMeasureView() {
        pictureView.setImageBitmap(ImageProcessor.getInstance().getProcessedBitmap());
        DetectRes detectRes = ImageProcessor.getInstance().getDetectRes();
        if (detectRes == null) {
            DisplayUtils.showTips(MeasureActivity.this, getResources().getString(R.string.undetected_marker_tips_measure));
            // -1 is passed when no marker was found, after the tip is shown.
            measureView.setDetectScale(-1);
        } else {
            measureView.setDetectScale(detectRes.getScale());
        }
        // Maps view pixels to detection-image pixels on each axis (the picture is stretched to the
        // view), e.g. a detect width of 1080 over a view width of 720 gives 1.5. With a view width
        // of zero the result is Infinity.
        float realBitmapScale = (float) ImageProcessor.getInstance().getDetectWidth() / measureView.getWidth();
        float realBitmapScaleY = (float) ImageProcessor.getInstance().getDetectHeight() / measureView.getHeight();
        measureView.setRealBitmapScale(realBitmapScale, realBitmapScaleY);
        measureView.setApplyCameraScale(false);
        // Redraws the overlay with the scales just set.
        measureView.invalidate();
        hideProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menuSave:
                showProgress();
                composeWatermarkedImage();
                break;
            default:
                break;
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }

    /**
     * Pattern gives year-month-day with zero padding; a new formatter is made per call, as it runs
     * on a background thread.
     */
    private static String formatCurrentDate() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(now);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared processor image is freed only after super has handled the back press.
        ImageProcessor.getInstance().recycle();
    }

    @Click
    public void onSaveClicked() {
        showProgress();
        composeWatermarkedImage();
    }

    @Click
    public void onCloseClicked() {
        finish();
    }

    @UiThread
    public void onPictureProcessed(String srcPath, String destPath) {
        hideProgress();
        // TextUtils.isEmpty also covers null, so a missing path counts as a failed save; the
        // screen then stays open.
        if (TextUtils.isEmpty(destPath)) {
            Toast.makeText(MeasureActivity.this, R.string.handling_picture_fail, Toast.LENGTH_SHORT).show();
        } else {
            RecordDao recordDao = new RecordDao();
            recordDao.addRecord(destPath);
            Intent intent = new Intent(MeasureActivity.this, PublishActivity_.class);
            intent.putExtra("publishType", PublishBaseActivity.TYPE_NEW);
            intent.putExtra("path", destPath);
            intent.putExtra("srcPath", srcPath);
            // The length is read from measureView now, on the UI thread, after the save has
            // finished.
            intent.putExtra("length", measureView.getFinalMeasureLength());
            startActivity(intent);
            finish();
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            // The builder's show() displays the dialog at once; later calls show the same instance
            // again.
            progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(getString(R.string.tips))
                    .content(R.string.handling_picture)
                    .progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        } else {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // Null-safe, so it can run from onPause before any dialog was made.
            progressDialog.dismiss();
        }
    }

    /**
     * Runs in the background. A Canvas draws on a mutable copy of the processed bitmap, so the
     * shown picture stays as it is when a save fails.
     */
    @Background
    public void composeWatermarkedImage() {
        // bottomCoverHeight is used as raw picture pixels; iconMargin, longTextHeight and
        // lengthImageWidth are dp values converted below.
        int bottomCoverHeight = 72;
        float longTextWidth = bottomCoverHeight + 215.4F;
        int iconMargin = 16;
        int longTextHeight = 73;
        int lengthImageWidth = 176;
        Bitmap procImageBmp = ImageProcessor.getInstance().getProcessedBitmap().copy(Bitmap.Config.ARGB_8888, true);
        // The first save stores the picture before anything is drawn, and its path becomes
        // srcPath.
        String srcPath = ImageFileHelper.saveMeasureImage(procImageBmp, true);
        float currentMeasureLength = measureView.getFinalMeasureLength();
        // Address and date are fetched here, on the background thread.
        String addressText = LocationHelper.getInstance().getAddressText(this);
        String dateStr = formatCurrentDate();
        Bitmap shareCoverTopBmp = BitmapFactory.decodeResource(getResources(), R.drawable.pic_share_cover_top);
        Bitmap shareCoverBottomBmp = BitmapFactory.decodeResource(getResources(), R.drawable.pic_share_cover_bottom);
        Bitmap locationIconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_picture_watermark_location);
        Bitmap timeIconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_picture_watermark_timing);
        Bitmap longTextBmp = BitmapFactory.decodeResource(getResources(), R.drawable.pic_picture_watermark_length);

        Canvas canvas = new Canvas(procImageBmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(measureView.getMeasureTextColor());
        paint.setTextSize(measureView.getMeasureTextSize());
        // Converts screen pixels to picture pixels, e.g. a 2160-wide bitmap over a 1080-wide view
        // gives 2.0, so on-screen dp sizes are doubled on the picture.
        float scale = (float) procImageBmp.getWidth() / measureView.getWidth();

        drawRulerLines(canvas, scale);

        // 绘制顶部黑色渐变色
        float topCoverScale = (float) procImageBmp.getWidth() / shareCoverTopBmp.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(topCoverScale, topCoverScale);
        Bitmap scaledShareCoverTopBmp = Bitmap.createBitmap(shareCoverTopBmp, 0, 0, shareCoverTopBmp.getWidth(), shareCoverTopBmp.getHeight(), matrix, false);

        Bitmap scaledShareCoverBottomBmp = Bitmap.createBitmap(shareCoverBottomBmp, 0, 0, shareCoverBottomBmp.getWidth(), shareCoverBottomBmp.getHeight(), matrix, false);

        // 绘制三个Icon
        float iconScale = (float) DisplayUtils.dpToPx(this, iconMargin) / locationIconBmp.getWidth();
        matrix.setScale(iconScale, iconScale);
        Bitmap scaledLocationIconBmp = Bitmap.createBitmap(locationIconBmp, 0, 0, locationIconBmp.getWidth(), locationIconBmp.getHeight(), matrix , false);
        Bitmap scaledTimeIconBmp = Bitmap.createBitmap(timeIconBmp, 0, 0, timeIconBmp.getWidth(), timeIconBmp.getHeight(), matrix , false);

        // The length label is scaled to 176 dp in screen pixels, again without the picture scale.
        float longTextScale = (float) DisplayUtils.dpToPx(this, lengthImageWidth) / longTextBmp.getWidth();
        matrix.setScale(longTextScale, longTextScale);
        Bitmap scaledLongTextBmp = Bitmap.createBitmap(longTextBmp, 0, 0, longTextBmp.getWidth(), longTextBmp.getHeight(), matrix , false);

        // 把新绘制的内容画在照片原图上
        canvas.drawBitmap(scaledShareCoverTopBmp, 0, 0, paint);
        // Placed so the bottom cover ends flush with the picture's bottom edge.
        canvas.drawBitmap(scaledShareCoverBottomBmp, 0, procImageBmp.getHeight() - scaledShareCoverBottomBmp.getHeight(), paint);

        // Both offsets are 16 dp scaled to the picture, e.g. 16 dp at density 3 with scale 2 is 96
        // px.
        int iconX = dpToScaledPx(iconMargin, scale);
        int iconY = dpToScaledPx(iconMargin, scale);
        canvas.drawBitmap(scaledTimeIconBmp, iconX, iconY, paint);

        paint.setTextSize(DisplayUtils.spToPx(this, 12.0F) * scale);
        // The date starts right of the time icon, after a 3 dp scaled gap.
        int dateX = iconX + dpToScaledPx(3, scale) + scaledTimeIconBmp.getWidth();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Text height plus 5 px; the baseline then sits fontHeight below the icon top, raised by
        // half the icon height.
        float fontHeight = fontMetrics.bottom - fontMetrics.top + 5;
        canvas.drawText(dateStr, dateX, (int) (iconY + fontHeight) - scaledTimeIconBmp.getHeight() / 2, paint);

        if (AppSettings.getInstance(this).isShowLocation()) {
            // The location row moves down by the icon height plus a 6 dp scaled gap; its text is
            // placed using the time icon's height.
            iconY += dpToScaledPx(6, scale) + scaledTimeIconBmp.getHeight();
            canvas.drawBitmap(scaledLocationIconBmp, iconX, iconY, paint);
            canvas.drawText(addressText, dateX, (int) (iconY + fontHeight - scaledTimeIconBmp.getHeight() / 2), paint);
        }

        // Centred horizontally, with its bottom 72 px above the picture bottom, e.g. a 100 px
        // label on a 1920 px picture starts at y 1748.
        int longTextX = procImageBmp.getWidth() / 2 - scaledLongTextBmp.getWidth() / 2;
        int longTextY = procImageBmp.getHeight() - bottomCoverHeight - scaledLongTextBmp.getHeight();
        canvas.drawBitmap(scaledLongTextBmp, longTextX, longTextY, paint);

        // 绘制数字
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.otf");
        paint.setTypeface(typeFace);
        // A fixed 195 px size in the asset font, independent of scale.
        paint.setTextSize(195);
        String lengthText = DisplayUtils.formatLength(currentMeasureLength) + " CM";
        int halfTextWidth = (int) (paint.measureText(lengthText) / 2);
        // Centres the text by subtracting half of its measured width from the picture's middle.
        int textX = procImageBmp.getWidth() / 2 - halfTextWidth;
        float textHeight = paint.getFontMetrics().bottom - fontMetrics.top;
        // Baseline is 72 px plus 73 dp scaled above the bottom, e.g. density 3 and scale 2 give
        // 438, so 1920 - 72 - 438 = 1410.
        int textY = (int) (procImageBmp.getHeight() - bottomCoverHeight - dpToScaledPx(longTextHeight, scale));
        canvas.drawText(lengthText, textX, textY, paint);

        // The second save holds the watermarked picture; an empty path is reported as a failure by
        // onPictureProcessed.
        String destPath = ImageFileHelper.saveMeasureImage(procImageBmp, true);

        // Every bitmap made here is freed after both saves; the shared processor image, which the
        // screen shows, only once the watermarked picture is saved and the screen closes.
        shareCoverTopBmp.recycle();
        shareCoverBottomBmp.recycle();
        scaledShareCoverTopBmp.recycle();
        scaledShareCoverBottomBmp.recycle();
        locationIconBmp.recycle();
        timeIconBmp.recycle();
        longTextBmp.recycle();
        scaledLocationIconBmp.recycle();
        scaledTimeIconBmp.recycle();
        scaledLongTextBmp.recycle();
        procImageBmp.recycle();
        if (!TextUtils.isEmpty(destPath)) {
            ImageProcessor.getInstance().recycle();
        }

        // Posts both paths to the UI thread, where the dialog is closed and the result handled.
        onPictureProcessed(srcPath, destPath);
    }

    /**
     * Draws measureView's ruler geometry on the picture after scaling its view-space points;
     * nothing is drawn when there is no RulerCalculator.
     */
    private void drawRulerLines(Canvas canvas, float scale) {
        // 画红色封闭的矩形线条
        int gridDirectionLineCount = 5;
        RulerCalculator rulerCalculator = measureView.getRulerCalculator();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.colorPrimaryRed));
        // Stroke width is 2 dp in screen pixels, not multiplied by scale.
        paint.setStrokeWidth(DisplayUtils.dpToPx(this, 2));
        paint.setStyle(Paint.Style.STROKE);

        Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(getResources().getColor(R.color.colorPrimaryRed));
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(this, 2));
        gridPaint.setStyle(Paint.Style.STROKE);
        float gap = DisplayUtils.dpToPx(this, 3);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{gap, gap, gap, gap}, 1));

        if (rulerCalculator != null) {
            // scalePoints changes the points in place and skips a null list.
            List<Point> areaPoints = DisplayUtils.toPointList(rulerCalculator.getAreaPoints());
            scalePoints(areaPoints, scale);
            // Exactly four points form a frame: 0-1 top, 2-3 bottom, 0-2 left, 1-3 right; any
            // other count draws no frame.
            if (areaPoints != null && areaPoints.size() == 4) {
                Path leftPath = new Path();
                leftPath.moveTo(areaPoints.get(0).x, areaPoints.get(0).y);
                leftPath.lineTo(areaPoints.get(2).x, areaPoints.get(2).y);
                canvas.drawPath(leftPath, paint);

                Path rightPath = new Path();
                rightPath.moveTo(areaPoints.get(1).x, areaPoints.get(1).y);
                rightPath.lineTo(areaPoints.get(3).x, areaPoints.get(3).y);
                canvas.drawPath(rightPath, paint);

                Path topPath = new Path();
                topPath.moveTo(areaPoints.get(0).x, areaPoints.get(0).y);
                topPath.lineTo(areaPoints.get(1).x, areaPoints.get(1).y);
                canvas.drawPath(topPath, paint);

                Path bottomPath = new Path();
                bottomPath.moveTo(areaPoints.get(2).x, areaPoints.get(2).y);
                bottomPath.lineTo(areaPoints.get(3).x, areaPoints.get(3).y);
                canvas.drawPath(bottomPath, paint);
            }

            List<Point> verticalPoints = DisplayUtils.toPointList(rulerCalculator.getVerticalPoints());
            List<Point> horizontalLeftPoints = DisplayUtils.toPointList(rulerCalculator.getHorizontalLeftPoints());
            List<Point> horizontalRightPoints = DisplayUtils.toPointList(rulerCalculator.getHorizontalRightPoints());

            scalePoints(verticalPoints, scale);
            scalePoints(horizontalLeftPoints, scale);
            scalePoints(horizontalRightPoints, scale);

            if (verticalPoints != null && verticalPoints.size() > 0
                    && horizontalLeftPoints != null && horizontalLeftPoints.size() > 0) {
                // Each vertical point is joined to the left point of the same index; if the left
                // list is shorter, the lookup throws and the catch skips that line only.
                for (int i = 0; i < verticalPoints.size(); i++) {
                    try {
                        // 竖向线条
                        Path movePath = new Path();
                        movePath.moveTo(horizontalLeftPoints.get(i).x, horizontalLeftPoints.get(i).y);
                        movePath.lineTo(verticalPoints.get(i).x, verticalPoints.get(i).y);
                        canvas.drawPath(movePath, paint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (verticalPoints != null && verticalPoints.size() > 0
                    && horizontalRightPoints != null && horizontalRightPoints.size() > 0) {
                for (int i = 0; i < horizontalRightPoints.size(); i++) {
                    // 横向线条
                    if (verticalPoints.size() > (i + 1) * gridDirectionLineCount - 1) {
                        Path movePath = new Path();
                        movePath.moveTo(horizontalRightPoints.get(i).x, horizontalRightPoints.get(i).y);
                        movePath.lineTo(verticalPoints.get((i + 1)*gridDirectionLineCount-1).x, verticalPoints.get((i + 1)*gridDirectionLineCount-1).y);
                        canvas.drawPath(movePath, paint);
                    }
                }
            }
        }
    }

    /**
     * Casting truncates toward zero, e.g. 101 * 1.5 = 151.5 becomes 151.
     */
    private void scalePoint(Point point, float scale) {
        point.x = (int) (point.x * scale);
        point.y = (int) (point.y * scale);
    }

    private void scalePoints(List<Point> points, float scale) {
        if (points == null) {
            return;
        }
        for (Point point : points) {
            scalePoint(point, scale);
        }
    }

    /**
     * Converts dp to screen pixels, then to picture pixels, truncating, e.g. 3 dp at density 3
     * with scale 2 gives 18.
     */
    private int dpToScaledPx(int dp, float scale) {
        return (int) (DisplayUtils.dpToPx(this, dp) * scale);
    }
}
