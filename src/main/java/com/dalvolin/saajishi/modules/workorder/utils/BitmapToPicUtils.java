/*
 * Paints a rescue work record onto a caller-supplied bitmap and offers bitmap helpers for
 * capturing a view, decoding a file with EXIF rotation, scaling, and saving in the background. Two
 * public entry points read fields from either a locally stored task and order or a report and
 * dispatch info. Both then pass the same flat parameter list to drawBitmap. drawBitmap draws the
 * header, the left column of order details, the right column of environment and damage details,
 * the legal text and the signature images, all at fixed pixel coordinates. Those coordinates reach
 * y=6150 and x=3600, so the bitmap must be large enough to hold them. The two static fields are
 * shared by every call.
 */
package com.dalvolin.saajishi.modules.workorder.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo;
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo;
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport;
import com.dalvolin.saajishi.modules.workorder.interfaces.SaveBitmapCallback;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.sdk.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapToPicUtils {
    /**
     * Row estimates from getRow for the destination and rescue address texts; being static, they
     * are overwritten by each drawBitmap call and shared across threads.
     */
    private  static int endAddressRow;
    private  static int outsetAddressRow;

    /**
     * 回收bitmap
     */
    public static void recycle(Bitmap bitmap) {
        // The null and isRecycled check lets callers call this twice, or on a missing bitmap,
        // without an exception.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 将view转换为bitmap
     */
    public static Bitmap getBitmap(View v) {
        // The view must already be laid out; a zero width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 将file转换为bitmap
     */
    public static Bitmap getBitmap(File file) {
        if (file == null) {
            return null;
        }
        // Decoding and reading EXIF are separate steps, so if ExifInterface cannot be built the
        // decoded bitmap is still returned, just without rotation.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(file);
        } catch (Exception e) {
            exifInterface = null;
        }
        if (exifInterface != null) {
            bitmap = adjustOrientation(bitmap, exifInterface);
        }
        return bitmap;
    }

    public static Bitmap adjustOrientation(Bitmap bitmap, ExifInterface exifInterface) {
        if (exifInterface == null) {
            return bitmap;
        }
        // A missing tag defaults to 0 (undefined) and falls to the default case, so no rotation is
        // applied.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        int rotate = 0;
        // The mirrored orientations share the rotation of their neighbouring values; only the
        // rotation is applied, never a flip.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotate = 270;
                break;
            default:
                break;
        }
        if (rotate == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        // For 90 or 270 degrees the output swaps its dimensions, so a 4000x3000 input becomes
        // 3000x4000.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input is recycled, so callers must use only the returned bitmap; when rotate is 0
        // the same instance comes back unrecycled.
        recycle(bitmap);
        return bmp;
    }

    /**
     * A null bitmap is reported at once on the calling thread; otherwise the file is written on a
     * new thread and both callbacks are posted to the UI thread through the activity, so the
     * bitmap must stay unrecycled until the callback arrives.
     */
    public static void saveBitmapToFile(final Activity activity, final Bitmap bitmap, final String path, SaveBitmapCallback callback) {
        if (bitmap == null) {
            callback.onFail(new NullPointerException("Bitmap不能为null"));
            return;
        }
        new Thread(() -> {
            final File file_sd = FileUtils.getCachePhotoDir(activity);
            if (!file_sd.exists()) {
                file_sd.mkdirs();
            }
            // The file name is FileUtils.getDateName(path) plus ".jpg", inside the cache photo
            // directory created just above if needed.
            File submitFile = new File(file_sd, FileUtils.getDateName(path) + ".jpg");
            //存放图片路径
            File file = submitFile;
            try (FileOutputStream fos = new FileOutputStream(submitFile)) {
                // The content is PNG-encoded; the quality argument 100 has no effect for PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                activity.runOnUiThread(() -> callback.onSuccess(file));
            } catch (Exception e) {
                activity.runOnUiThread(() -> callback.onFail(e));
            }
        }).start();
    }

    /*** 根据给出的宽和高进行缩放 */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        // The width and height are scaled independently, so aspect ratio is kept only if w/h
        // matches the source; 3700x2200 to 1850x1100 scales both by 0.5, but 1000x1000 gets 1.85
        // by 1.1. The source bitmap is not recycled.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = w / (float) (width);
        float scaleHeiht = h / (float) (height);
        matrix.postScale(scaleWidth, scaleHeiht);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 生成电子工单
     */
    public static void onGenerateElectronicOrder(Bitmap bitmap, dbCurrentTask dbCurrentTask, dbOrderTaskInfo dbOrderTaskInfo) {
        //  当前位图
        float bitmap_width = bitmap.getWidth();
        float bitmap_height = bitmap.getHeight();
        // A bitmap with no area is left untouched.
        if (bitmap_width <= 0 || bitmap_height <= 0) {
            return;
        }
        /*
         * *********************************************************** 接车方签字
         * 顾客签字 接车人签字 技师签字
         *************************************************************
         */
        String recipientSign = dbCurrentTask.getLocalRecipientSign();
        String customerSign = dbCurrentTask.getLocalCustomerSign();
        String techSign = dbCurrentTask.getLocalTechSign();
        // 环境状况
        String environments = dbCurrentTask.getEnvironments();
        boolean errorFlag = dbCurrentTask.getErrorFlag();
        // 车辆损坏描述
        String errorMsg = dbCurrentTask.getErrorMsg();
        String vehicleDamagePath = dbCurrentTask.getLocalVehicleDamage();
        // 里程
        String outsetMileage = dbCurrentTask.getLocalEstimatedArrivalMileage();
        String endMileage = dbCurrentTask.getLocalEstimatedTrailerMileage();
        String smallWheelRemarks = dbCurrentTask.getSmallWheelRemarks();
        // 客户名称
        String customerName = dbOrderTaskInfo.getCustomerName();
        // 案件编号
        String caseNo = dbOrderTaskInfo.getCaseNo();
        // 车牌号/车架号
        String faultPlateNumber = dbOrderTaskInfo.getFaultPlateNumber();
        // 车型
        String carModel = dbOrderTaskInfo.getCarModel();
        // 业务类型
        String typeName = dbOrderTaskInfo.getTypeName();
        // 收费类型 0代表签单，1代表收现
        int feeStandard = dbOrderTaskInfo.getFeeStandard();
        // 救援日期
        String BookTime = dbOrderTaskInfo.getBookTime();
        // 是否需要目的地 0.代表不需要，1代表需要
        int haveDestination = dbOrderTaskInfo.getHaveDestination();

        //目的地
        String lastEndAddress = dbOrderTaskInfo.getEndAddress();
        // 救援地
        String lastOutsetAddress = dbOrderTaskInfo.getOutsetAddress();
        String digitRemarks = dbOrderTaskInfo.getDigitRemarks();
        // Both entry points end here, so the argument order must match drawBitmap's long
        // positional parameter list exactly.
        drawBitmap(bitmap, vehicleDamagePath, bitmap_width, bitmap_height, recipientSign, customerSign, techSign,
                environments, errorFlag, errorMsg, outsetMileage, endMileage,
                customerName, caseNo, faultPlateNumber, carModel, typeName, feeStandard, BookTime,
                haveDestination, lastOutsetAddress, lastEndAddress, smallWheelRemarks, digitRemarks);
    }

    private static void rightWatermarkInfo(float bitmap_width, Canvas canvas, Paint paint) {
        // Uses whatever location and address SPUtil last stored; nothing here refreshes them.
        float currentLongitude = SPUtil.getFloat("lng");
        float currentLatitude = SPUtil.getFloat("lat");
        String locAddr = SPUtil.getString("address");
        // 右上角文字
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.RED);
        paint.setTextSize(65);
        // 获取登录用户信息
        //  姓名
        UserLoginInfo userLoginInfo = UserLoginDataUtils.getLoginData(MyApplication.getContext());
        if (userLoginInfo != null) {
            String staffName = userLoginInfo.getStaffName();
            // With right alignment the x value is the right edge of the text, 100 px in from the
            // border; rows sit at y=100, 200, 300 and 400. Without login data the name row is
            // skipped, but the other rows keep their fixed positions.
            canvas.drawText("救援师傅: " + staffName, bitmap_width - 100, 100, paint);
        }
        // 电子工单+时间
        String date = "电子工单: " + StringUtils.getDateHHMMSS(System.currentTimeMillis());
        canvas.drawText(date, bitmap_width - 100, 200, paint);
        canvas.drawText("经度: " + currentLongitude + " 纬度：" + currentLatitude, bitmap_width - 100, 300, paint);
        if (!TextUtils.isEmpty(locAddr)) {
            canvas.drawText(locAddr, bitmap_width - 100, 400, paint);
        } else {
            canvas.drawText("定位失败", bitmap_width - 100, 400, paint);
        }
    }

    /**
     * Mileage comes from String.valueOf, which never gives an empty string, so the mileage lines
     * in drawBitmap always carry a value on this path.
     */
    public static void onGenerateElectronicOrderDetail(Bitmap bitmap, String vehicleDamagePath, DigitCountReport.DigitReportBean digitReportBean, DigitCountReport.DispatchTaskInfo dispatchTaskInfo) {
        //  当前位图
        float bitmap_width = bitmap.getWidth();
        float bitmap_height = bitmap.getHeight();
        if (bitmap_width <= 0 || bitmap_height <= 0) {
            return;
        }
        /*
         * *********************************************************** 接车方签字
         * 顾客签字 接车人签字 技师签字
         *************************************************************
         */
        String recipientSign = digitReportBean.getLocalRecipientSign();
        String customerSign = digitReportBean.getLocalCustomerSign();
        String techSign = digitReportBean.getLocalTechSign();
        // 环境状况
        String environments = digitReportBean.getEnvironments();
        boolean errorFlag = digitReportBean.isErrorFlag();
        // 车辆损坏描述
        String errorMsg = digitReportBean.getErrorMsg();
        String smallWheelRemarks = digitReportBean.getSmallWheelRemarks();
        // 里程
        String outsetMileage = String.valueOf(dispatchTaskInfo.getEstimatedArrivalMileage());
        String endMileage = String.valueOf(dispatchTaskInfo.getEstimatedTrailerMileage());
        // 客户名称
        String customerName = dispatchTaskInfo.getCustomerName();
        // 案件编号
        String caseNo = dispatchTaskInfo.getCaseNo();
        // 车牌号/车架号
        String faultPlateNumber = dispatchTaskInfo.getFaultPlateNumber();
        // 车型
        String carModel = dispatchTaskInfo.getCarModel();
        // 业务类型
        String typeName = dispatchTaskInfo.getTypeName();
        // 收费类型 0代表签单，1代表收现
        int feeStandard = dispatchTaskInfo.getFeeStandard();
        // 救援日期
        String BookTime = dispatchTaskInfo.getBookTime();
        // 是否需要目的地 0.代表不需要，1代表需要
        int haveDestination = dispatchTaskInfo.getHaveDestination();

        // 救援地
        String lastOutsetAddress = dispatchTaskInfo.getOutsetAddress();
        //目的地
        String lastEndAddress = dispatchTaskInfo.getEndAddress();
        String digitRemarks = dispatchTaskInfo.getDigitRemarks();
        drawBitmap(bitmap, vehicleDamagePath, bitmap_width, bitmap_height, recipientSign, customerSign, techSign,
                environments, errorFlag, errorMsg, outsetMileage, endMileage,
                customerName, caseNo, faultPlateNumber, carModel, typeName, feeStandard, BookTime,
                haveDestination, lastOutsetAddress, lastEndAddress, smallWheelRemarks, digitRemarks);
    }

    /**
     * Every y value is a text baseline or the top of a layout, growing downward. The left column
     * starts at x=136 and the right column at bitmap_width/2+136. The header sits above the line
     * at y=450, the legal text sits inside the box from y=3050 to 6150, and the signature row is
     * placed relative to bitmap_height.
     */
    private static void drawBitmap(Bitmap bitmap, String vehicleDamagePath, float bitmap_width, float bitmap_height,
                                   String recipientSign, String customerSign, String techSign, String environments,
                                   boolean errorFlag, String errorMsg, String outsetMileage, String endMileage, String customerName, String caseNo,
                                   String faultPlateNumber, String carModel, String typeName, int feeStandard, String bookTime,
                                   int haveDestination, String lastOutsetAddress, String lastEndAddress, String smallWheelRemarks, String digitRemarks) {
        // 画板
        Canvas canvas = new Canvas(bitmap);
        // 画笔
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 获得更清晰的图片质量
        paint.setDither(true);
        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(130);
        // Centre alignment makes x = bitmap_width/2 the horizontal middle of the title.
        canvas.drawText("SAA | 救援工作记录单", bitmap_width / 2f, 270, paint);
        Paint paint_line = new Paint();
        paint_line.setStrokeWidth(5);
        // 横线
        canvas.drawLine(100, 450, bitmap_width - 100, 450, paint_line);
        // 中间竖线
        canvas.drawLine(bitmap_width / 2f, 2950, bitmap_width / 2f, 550, paint_line);
        // drawLines reads four floats per segment (x0, y0, x1, y1), so these four segments form a
        // rectangle inset 45 px from the sides.
        float[] pts = {
                // 上边线
                45, 3050, bitmap_width - 45, 3050,
                // 右边线
                bitmap_width - 45, 3050, bitmap_width - 45, 6150,
                // 下边线
                bitmap_width - 45, 6150, 45, 6150,
                // 左边线
                45, 3050, 45, 6150};
        canvas.drawLines(pts, paint_line);
        // 右上角文字
        rightWatermarkInfo(bitmap_width, canvas, paint);
        // 左上角文字
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.RED);
        paint.setTextSize(70);

        // A fee standard other than 0 or 1 draws no business and fee line.
        switch (feeStandard) {
            case 0:
                String zdlx = "业务类型: " + typeName + "                     收费类型: 签单";
                canvas.drawText(zdlx, 136, 600, paint);
                break;
            case 1:
                String yyjx = "业务类型: " + typeName + "                     收费类型: 收现";
                canvas.drawText(yyjx, 136, 600, paint);
                break;
        }

        String kh;
        // 恢复画笔字体颜色
        paint.setColor(Color.BLACK);
        // Each empty field still gets its label followed by the placeholder; rows step down 150 px
        // from y=750.
        if (!TextUtils.isEmpty(customerName)) {
            kh = "客户名称：" + customerName;
            canvas.drawText(kh, 136, 750, paint);
        } else {
            kh = "客户名称：无";
            canvas.drawText(kh, 136, 750, paint);
        }
        String ah;
        if (!TextUtils.isEmpty(caseNo)) {
            ah = "案件编号：" + caseNo;
            canvas.drawText(ah, 136, 900, paint);
        } else {
            ah = "案件编号：无";
            canvas.drawText(ah, 136, 900, paint);
        }
        String hm;
        if (!TextUtils.isEmpty(faultPlateNumber)) {
            hm = "车牌号/车架号：" + faultPlateNumber;
            canvas.drawText(hm, 136, 1050, paint);
        } else {
            hm = "车牌号/车架号：无";
            canvas.drawText(hm, 136, 1050, paint);
        }
        String cx;
        if (!TextUtils.isEmpty(carModel)) {
            cx = "车型：" + carModel;
            canvas.drawText(cx, 136, 1200, paint);
        } else {
            cx = "车型：无";
            canvas.drawText(cx, 136, 1200, paint);
        }
        String dateFromMileSecond;
        if (!TextUtils.isEmpty(bookTime)) {
            // 校验是否为东八区零点（只有日期）
            long dbTime = Long.parseLong(bookTime);
            // Adding 8 hours and testing divisibility by one day detects midnight in UTC+8:
            // 57600000 + 28800000 = 86400000 leaves remainder 0, so only the date is shown, while
            // 57600001 leaves 1 and the full date-time is shown.
            long b = 8 * 60 * 60 * 1000 + dbTime;
            if (0 == b % (60 * 60 * 24 * 1000)) {
                dateFromMileSecond = StringUtils.getYearMonthDay(dbTime);
                // If the formatter returns an empty string, the date row is left blank.
                if (!TextUtils.isEmpty(dateFromMileSecond)) {
                    String legalTime = "救援日期：" + dateFromMileSecond;
                    canvas.drawText(legalTime, 136, 1350, paint);
                }
            } else {
                dateFromMileSecond = StringUtils.getDateFromMileSecond(dbTime);
                if (!TextUtils.isEmpty(dateFromMileSecond)) {
                    String legalTime = "救援日期：" + dateFromMileSecond;
                    canvas.drawText(legalTime, 136, 1350, paint);
                }
            }
        } else {
            dateFromMileSecond = "救援日期：无";
            canvas.drawText(dateFromMileSecond, 136, 1350, paint);
        }
        // 出发地
        String outMsg;
        // An empty mileage still draws the label with no value after it.
        if (!TextUtils.isEmpty(outsetMileage)) {
            outMsg = "救援车辆从出发地到救援地里程（KM）：" + outsetMileage;
            canvas.drawText(outMsg, 136, 1500, paint);
        } else {
            outMsg = "救援车辆从出发地到救援地里程（KM）：";
            canvas.drawText(outMsg, 136, 1500, paint);
        }

        String endMile;
        if (!TextUtils.isEmpty(endMileage)) {
            endMile = "救援车辆从救援地到目的地里程（KM）：" + endMileage;
            canvas.drawText(endMile, 136, 1650, paint);
        } else {
            endMile = "救援车辆从救援地到目的地里程（KM）：";
            canvas.drawText(endMile, 136, 1650, paint);
        }
            String name;
        // The address is wrapped by StaticLayout to bitmap_width/2-150 (1850 for a 4000 px
        // bitmap), so it stays left of the divider. save, translate and restore keep later
        // absolute coordinates valid, and the layout draws its top edge at the translated y, not a
        // baseline.
        if (!TextUtils.isEmpty(lastOutsetAddress)) {
            name = "救援地：" + lastOutsetAddress;
            //  计算行数
            outsetAddressRow = getRow(name, 25);
            canvas.save();
            // 文字
            // 文本显示的宽度
            int textWidth = (int) bitmap_width / 2 - 150;
            // 定义 StaticLayout 对象
            // 第二个参数是画笔paint
            // 参数三是文本显示的宽度
            // 参数四是文本内容的对齐方式
            // 参数五是行间距的倍数
            // 参数六是行间距的追加量
            // 最后一个参数是是否在行的前面留些空白
            StaticLayout staticLayout = new StaticLayout(name, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.7f, 0,
                    false);
            canvas.translate(136, 1750);
            staticLayout.draw(canvas);
            canvas.restore();
        } else {
            name = lastOutsetAddress;
            canvas.drawText("救援地：无", 136, 1750, paint);
        }

        String ml = "";
        // Only a value of 1 draws the destination block; any other value skips it and moves the
        // small-wheel remarks up to y=2000.
        if (haveDestination == 1) {
            if (!TextUtils.isEmpty(lastEndAddress)) {
                ml = "目的地：" + lastEndAddress;
                endAddressRow = getRow(name, 25);
                canvas.save();
                int width = (int) bitmap_width / 2 - 150;
                StaticLayout staticLayout = new StaticLayout(ml, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.7f, 0,
                        false);
                canvas.translate(136, 2000);
                staticLayout.draw(canvas);
                canvas.restore();
            } else {
                ml = "目的地：无";
                canvas.drawText(ml, 136, 2000, paint);
            }

            // The offsets are fixed: remarks start 250 px below the destination and the order
            // remarks 400 px below them, not measured from how many lines the layouts wrap to.
            if (!TextUtils.isEmpty(smallWheelRemarks)) {
                canvas.save();
                int width = (int) bitmap_width / 2 - 150;
                String smallRemarks = "小轮备注说明：" + smallWheelRemarks;
                StaticLayout staticLayout = new StaticLayout(smallRemarks, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.7f, 0, false);
                canvas.translate(136, 2250);
                staticLayout.draw(canvas);
                canvas.restore();
                digitRemarks((int) bitmap_width, digitRemarks, 136, canvas, paint, 2650);
            } else {
                digitRemarks((int) bitmap_width, digitRemarks, 136, canvas, paint, 2250);
            }

        } else {
            if (!TextUtils.isEmpty(smallWheelRemarks)) {
                canvas.save();
                int width = (int) bitmap_width / 2 - 150;
                String smallRemarks = "小轮备注说明：" + smallWheelRemarks;
                StaticLayout staticLayout = new StaticLayout(smallRemarks, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.7f, 0, false);
                canvas.translate(136, 2000);
                staticLayout.draw(canvas);
                canvas.restore();
                digitRemarks((int) bitmap_width, digitRemarks, 136, canvas, paint, 2400);
            } else {
                digitRemarks((int) bitmap_width, digitRemarks, 136, canvas, paint, 2000);
            }
        }



        // 右边
        String info;
        String rainSnow;
        if (!TextUtils.isEmpty(environments)) {
            // Takes characters at indexes 1 to 7, so "[1,2,3,4]" becomes "1,2,3,4"; a string
            // shorter than 8 makes substring throw, and fewer than four comma parts draws no
            // environment line.
            String substring = environments.substring(1, 8);
            String[] split = substring.split(",");
            if (split.length >= 4) {
                String dayInfo = split[0];
                String nightInfo = split[1];
                String rainSnowInfo = split[2];
                String carDirtyInfo = split[3];
                // Each slot matches only its own code (1, 2, 3, 4 in order); note that the text
                // joins day, night, dirty and then rain/snow, a different order from the slots.
                if ("1".equals(dayInfo)) {
                    dayInfo = " 白天 ";
                } else {
                    dayInfo = "";
                }
                if ("2".equals(nightInfo)) {
                    nightInfo = " 夜间 ";
                } else {
                    nightInfo = "";
                }
                if ("3".equals(rainSnowInfo)) {
                    rainSnow = " 雨雪天 ";
                } else {
                    rainSnow = "";
                }
                if ("4".equals(carDirtyInfo)) {
                    carDirtyInfo = " 车身脏 ";
                } else {
                    carDirtyInfo = "";
                }
                info = "环境状况:  " + dayInfo + nightInfo + carDirtyInfo + rainSnow;
                canvas.drawText(info, bitmap_width / 2f + 136, 600, paint);
            }
        } else {
            info = "环境状况:  无";
            canvas.drawText(info, bitmap_width / 2f + 136, 600, paint);

        }

        // The diagram is drawn only if the path exists; its label uses size 65, which carries on
        // into the later text.
        if (!TextUtils.isEmpty(vehicleDamagePath) && new File(vehicleDamagePath).exists()) {
            File file = new File(vehicleDamagePath);
            if (file.exists()) {
                paint.setTextSize(65);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("注： “O”代表车辆损伤   “X”车辆划痕", bitmap_width / 2f + 136, 900, paint);
                // 缩放到指定宽高
                Bitmap bitmap1 = resizeImage(getBitmap(file), 1850, 1100);
                canvas.drawBitmap(bitmap1, 50 + bitmap_width / 2f, 950, new Paint());
            }
        }

        // The text size at this point depends on earlier branches: 65 after the diagram, otherwise
        // 70; this branch lowers it to 58, which also applies to the notice line below.
        if (errorFlag) {
            canvas.drawText("车辆损坏状况：  有", bitmap_width / 2f + 136, 750, paint);
            canvas.drawText("车辆损坏状况描述：", bitmap_width / 2f + 136, 2100, paint);
            paint.setTextSize(58);
            // errorMsg 车辆损坏状况描述
            if (!TextUtils.isEmpty(errorMsg)) {
                canvas.save();
                // 文本显示的宽度
                int textWidth = (int) bitmap_width / 2 - 136;
                // 定义 StaticLayout 对象
                // 第二个参数是画笔paint
                // 参数三是文本显示的宽度
                // 参数四是文本内容的对齐方式
                // 参数五是行间距的倍数
                // 参数六是行间距的追加量
                // 最后一个参数是是否在行的前面留些空白
                StaticLayout staticLayout = new StaticLayout(errorMsg, paint, textWidth, Layout.Alignment.ALIGN_NORMAL,
                        1.7f, 0, false);
                canvas.translate(bitmap_width / 2f + 136, 2150);
                staticLayout.draw(canvas);
                canvas.restore();
            }
        } else {
            canvas.drawText("车辆损坏状况：  无", bitmap_width / 2f + 136, 750, paint);
        }

        // 下面
        // 线下
        canvas.drawText("服务须知及免责协议(请顾客认真阅读并在理解且无异议后签字确认)", 136, 3170, paint);

        // 免责协议
        paint.setFakeBoldText(true);
        paint.setTextSize(80);
        canvas.drawText("免责协议：", 136, 3350, paint);

        // 服务须知
        canvas.drawText("服务须知：", 136, 3900, paint);

        canvas.save();
        paint.setFakeBoldText(false);
        paint.setTextSize(63);
        String exemption = "1.如需实施外部救援行为（含困境，地库拖车，吊车等），在救援技师实施救援操作无过错的情况下，为了完成救援而导致的车辆不可避免的车辆损伤，顾客确认自行承担此类风险和损失。\n" +
                "2.确认已完全悉知本记录单服务须知第11点。";
        // 文本显示的宽度
        int textWidth = (int) bitmap_width - 200;
        // 定义 StaticLayout 对象
        // 第二个参数是画笔paint
        // 参数三是文本显示的宽度
        // 参数四是文本内容的对齐方式
        // 参数五是行间距的倍数
        // 参数六是行间距的追加量
        // 最后一个参数是是否在行的前面留些空白
        // 免责协议
        StaticLayout staticLayout_exemption = new StaticLayout(exemption, paint, textWidth, Layout.Alignment.ALIGN_NORMAL,
                1.7f, 0, false);
        canvas.translate(110, 3420);
        staticLayout_exemption.draw(canvas);
        canvas.restore();
        // 服务须知
        canvas.save();
        String service = "1.救援技师经救援机构授权,按照法律法规及合同内容提供道路救援服务,保留不提供超出救援服务范围服务的权利。如有特殊情况,请顾客与救援机构联系。\n" +
                "2.顾客应配合救援人员检查辆外观状况,并签字确认。救援机构不接受签字确认的车辆损伤情况的索赔要求。\n" +
                "3.因无法预见或人力无法抗拒的自然或人为因素(包括但不限于恶劣天气等不可抗力、交通管制、第三方事故等)造成服务延迟,导致顾客行程延误、活动取消、财产受损及人员伤害等直接或间接损失,救援技师和救援机构不承担责任。\n" +
                "4.路边维修仅是临时性采取必要措施,使车辆恢复行使,顾客应尽快前往专业车辆维修机构检测维修。\n" +
                "5.对于涉水车辆,仅提供拖车服务,将故障/事故车辆拖往修理厂或经销商处检修。如顾客要求救援技师(或者自行或委托第三方)违反上述要求对涉水车辆进行其他操作,需要自行承担后果。\n" +
                "6.顾客如果要求自费服务项目,请与第三方协商相关费用并现场向其支付。因为此类服务发生任何争议,请与第三方或救援技师自行解决,救援机构不再介入和负责。\n" +
                "7.拖车服务时,救援技师仅按照救援机构的指令,将车辆拖往指定目的地,如果顾客需要变更拖车目的地,请与救援机构联系。\n" +
                "8.拖车服务时,救援技师和救援机构仅负责将故障、事故车辆拖往指定目的地,顾客需采取其他方式离开现场。如果顾客坚持乘坐拖车离开,顾客应自行或通过救援技师向救援机构说明,并确认知悉搭乘风险和自愿自行承担搭乘过程中可能发生的交通事故等造成人身伤害和财产损失的风险保证不以任何理由要求救援机构或救援技师赔偿,同时,顾客应保证搭乘时不干扰救援技师驾驶救援车辆,否则,应承担全部责任。\n" +
                "9.顾客应保证车辆手续、保险齐全,否则,顾客须对其因隐瞒真实情况而造成的损失等承担全部责任。\n" +
                "10.救援服务过程中,顾客不得干扰救援技师正常工作,不得要求救援技师违反交通法规等操作和行驶,不得要求救援技师提供一切违法和超出服务范围的服务。顾客应自行对其违法违章行为承担全部责任。\n" +
                "11.顾客应自行妥善保管车内贵重物品、车辆加装物品、可移动物品等所有物品,如发生遗失或损坏,救援技师和道路救援机构不承担责任";
        // 服务须知
        StaticLayout staticLayout_service = new StaticLayout(service, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.7f, 0,
                false);
        canvas.translate(110, 3970);
        staticLayout_service.draw(canvas);
        canvas.restore();
        // 最后
        paint.setFakeBoldText(false);
        paint.setTextSize(80);
        // The footer is anchored to bitmap_height: the statement is 500 px above the bottom, the
        // signature labels have their baseline 150 px above it, and the images have their top 360
        // px above it. The x positions are fixed and do not scale with the width.
        canvas.drawText("顾客对上述内容已知晓并接受，准许实施施救服务", 136, bitmap_height - 500, paint);
        if (!TextUtils.isEmpty(customerSign)) {
            File file = new File(customerSign);
            if (file.exists()) {
                canvas.drawText("顾客签字：", 136, bitmap_height - 150, paint);
                // Each signature image is drawn at its native size, unscaled.
                Bitmap bitmap1 = BitmapFactory.decodeFile(customerSign);
                canvas.drawBitmap(bitmap1, 510, bitmap_height - 360, new Paint());
            }
        }
        if (!TextUtils.isEmpty(recipientSign)) {
            File file = new File(recipientSign);
            if (file.exists()) {
                canvas.drawText("接车方签字：", 1750, bitmap_height - 150, paint);
                Bitmap bitmap1 = BitmapFactory.decodeFile(recipientSign);
                canvas.drawBitmap(bitmap1, 2260, bitmap_height - 360, new Paint());
            }
        }
        if (!TextUtils.isEmpty(techSign)) {
            File file = new File(techSign);
            if (file.exists()) {
                canvas.drawText("技师签字：", 3200, bitmap_height - 150, paint);
                Bitmap bitmap1 = BitmapFactory.decodeFile(techSign);
                canvas.drawBitmap(bitmap1, 3600, bitmap_height - 360, new Paint());
            }
        }
    }

    /**
     * Here i is the left x and i2 the top y of the layout; an empty remark draws nothing. The wrap
     * width matches the left-column width used in drawBitmap.
     */
    private static void digitRemarks(int bitmap_width, String digitRemarks, int i, Canvas canvas, TextPaint paint, int i2) {
        if (!TextUtils.isEmpty(digitRemarks)) {
            canvas.save();
            StaticLayout staticLayout;
            String remarks = "电子工单备注：" + digitRemarks;
            int width = bitmap_width / 2 - 150;
            staticLayout = new StaticLayout(remarks, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.7f, 0, false);
            canvas.translate(i, i2);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 获取文字所占行数
     */
    public static int getRow(String content, int per_row_text_size) {
        // Empty or null content counts as 0 rows.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        // 当前行文字的个数
        int current_line_text_count = 0;
        // 总行数
        int row_count = 0;
        // 所有文字的无意义字符的个数
        int all_meaningless_text_count = 0;
        // 所有文字的数字的个数
        int all_int_text_count = 0;
        // 所有文字的字母（包含大小写）的个数
        int all_char_text_count = 0;

        // 每行按 per_row_text_size 个文字来计算，
        // 数字、字母按照半个文字的宽度来计算，
        // 中文及其他字符按照1个文字来计算

        char[] chars = content.toCharArray();
        for (char a : chars) {
            // Only the ASCII ranges a-z, A-Z and 0-9 count as half-width; spaces, punctuation and
            // Chinese characters each count as one full character.
            if (a >= 97 && a <= 122 || a >= 65 && a <= 90) {
                all_char_text_count++;
            } else if (a >= 48 && a <= 57) {
                all_int_text_count++;
            } else {
                all_meaningless_text_count++;
            }
        }

        // Letters and digits are halved separately with integer division, so 3 letters count as 1.
        // For "救援地：ab12" the count is 4 + 1 + 1 = 6, and 6/25 gives 0 rows.
        current_line_text_count = all_char_text_count / 2 + all_int_text_count / 2
                + all_meaningless_text_count;

        // Integer division rounds down, so text shorter than one full row returns 0, and 50
        // full-width characters give 2.
        row_count = current_line_text_count / per_row_text_size;

        return row_count;
    }
}
