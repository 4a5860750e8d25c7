/*
 * Shows a full-screen overlay window that draws a snapshot of a dragged view, so the view appears
 * to follow the finger outside its own layout. One lazily created instance holds the overlay and
 * the window manager. The expected order is initCover, then startDrag, then moveDrag calls, then
 * endDrag. startDrag snapshots the view into a shared bitmap, hides the view, attaches the overlay
 * and starts it at the view's screen position.
 */
package com.view.drop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Field;

public class DropCoverManager {

     private WindowManager windowManager;
     private DropCover dropCover;
     private static DropCoverManager instance;

     private static Bitmap dropBitmap;

     private DropCoverManager() {

     }

     public WindowManager getWindowManager() {
          return windowManager;
     }

     /**
      * Created on first call and reused afterwards; there is no locking.
      */
     public static DropCoverManager getInstance() {
          if (instance == null) {
               instance = new DropCoverManager();
          }
          return instance;
     }

     /**
      * 初始化dropCover，获取屏幕状态栏高度
      */
     public void initCover(Activity activity) {
          if (dropCover == null) {
               dropCover = new DropCover(activity);
          }

          dropCover.setStatusBarHeight(getStatusBarHeight(activity));
     }

     /**
      * 得到view作为动画层的内容
      *
      * @param view   原始view
      * @param x      初始的左上角x坐标
      * @param y      初始的左上角y坐标
      * @param onDrag 拖动过程中接口回调
      */
     public void startDrag(View view, float x, float y, DropCover.OnDragCompeteListener onDrag) {
          if (dropCover != null && dropCover.getParent() != null) {
               return;
          }
          dropCover.setOnDragCompeteListener(onDrag);


          // The snapshot is taken before the view is hidden, so the overlay shows its content
          // while the original spot looks empty.
          dropBitmap = captureView(view);
          view.setVisibility(View.INVISIBLE);
          dropCover.setTarget(dropBitmap);

          //view坐标
          int[] mLocation = new int[2];
          // The start point is the view's on-screen top-left corner from getLocationOnScreen.
          view.getLocationOnScreen(mLocation);

          addCoverToWindow(view.getContext());
          //参数的坐标应该是强调原始view的坐标点
          dropCover.start(mLocation[0], mLocation[1]);
     }

     public void moveDrag(float x, float y) {
          System.out.println("x:" + x + " y:" + y);
          dropCover.update(x, y);
     }

     /**
      * 释放后的动画
      *
      * @param view 原始的view
      */
     public void endDrag(View view, float x, float y) {
          // finish runs first with the original view and release point; after it, the drag
          // listener is cleared.
          dropCover.finish(view, x, y);
          dropCover.setOnDragListener(null);
     }

     /**
      * 绘制需要drop的view作为target
      */
     private Bitmap captureView(View view) {
          if (dropCover == null) {
               dropCover = new DropCover(view.getContext());
          }
          int width = view.getWidth();
          int height = view.getHeight();

          if (dropBitmap == null || dropBitmap.getWidth() != width || dropBitmap.getHeight() != height) {
               dropBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          } else {
               dropBitmap.eraseColor(Color.TRANSPARENT);
          }

          view.draw(new Canvas(dropBitmap));
          return dropBitmap;
     }

     /**
      * 添加dropCover到window上
      */
     private void addCoverToWindow(Context context) {
          //要以全屏的动画显示，所以window的尺寸必然也是全屏的
          windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          if (dropCover == null){
               dropCover = new DropCover(context);
          }

          WindowManager.LayoutParams params = new WindowManager.LayoutParams();
          // The overlay is a separate system-alert window covering the whole screen.
          params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
          params.height = WindowManager.LayoutParams.MATCH_PARENT;
          params.width = WindowManager.LayoutParams.MATCH_PARENT;
          params.format = PixelFormat.RGBA_8888;
          //防止当前的拖拽事件受到影响
          params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
          windowManager.addView(dropCover, params);
     }

     /**
      * "Attached" means the overlay currently has a parent, which addView gives it.
      */
     public boolean isCoverAttached() {
          return dropCover == null ? false : (dropCover.getParent() == null ? false : true);
     }

     /**
      * 设置动画执行时间
      */
     public void setDuration(int millis) {
          // Static on DropAnimator, so the value applies to every drop animation, not just this
          // manager's overlay.
          DropAnimator.setDuration(millis);
     }

     /**
      * 设定了可触发拖动事件的最大距离
      */
     public void setMaxDragDistance(int maxDragDistance) {
          // Ignored if no overlay exists yet, so call it after initCover.
          if (dropCover != null) {
               dropCover.setMaxDragDistance(maxDragDistance);
          }
     }

     /**
      * 获得状态栏的高度
      */
     public static int getStatusBarHeight(Activity activity) {
          Class<?> c = null;
          Object obj = null;
          Field field = null;
          int x = 0, sbar = 38;//默认为38，貌似大部分是这样的

          try {
               c = Class.forName("com.android.internal.R$dimen");
               obj = c.newInstance();
               field = c.getField("status_bar_height");
               x = Integer.parseInt(field.get(obj).toString());
               sbar = activity.getResources().getDimensionPixelSize(x);
          } catch (Exception e1) {
               ThrowableExtension.printStackTrace(e1);
          }
          return sbar;
     }

}
