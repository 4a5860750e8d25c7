/*
 * Builds menu entries from maps that hold an image resource id, a text label and a badge number.
 * Each call inflates a fresh row instead of reusing the recycled view, so no state from an earlier
 * row has to be reset. Only the row whose image is the application_oa drawable gets a draggable
 * badge. Finishing that drag asks the server to clear the unread count, and the server's message
 * is shown when the reply's Code is 1.
 */
package com.soltebex.common.adapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.UserRecordNet;
import com.soltebex.common.utils.GsonUtils;
import com.view.drop.DropCover;
import com.view.drop.WaterDrop;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/** 
 * 一些功能模块 
 *  
 */  
public class DragMenuAdapter extends BaseListAdapter<Map<String, Object>> {  
    public DragMenuAdapter(Context context, List<Map<String, Object>> data){  

        super(data,context);
    }
    @Override  
    public View getView(int position, View view, ViewGroup parent) {  
        View convertView = inflater.inflate(  
                R.layout.item, null);  
        ImageView image = (ImageView) convertView  
                .findViewById(com.yalantis.ucrop.R.id.image);  
        TextView iconName = (TextView) convertView.findViewById(R.id.iconName);  
        WaterDrop wd_main = (WaterDrop) convertView.findViewById(R.id.wd_main);  
        // The map must hold an Integer under image and Strings under text and number; a missing
        // image entry fails when it is unboxed to an int.
        Map<String, Object> item = items.get(position);
        image.setImageResource((Integer) item.get("image"));  
        iconName.setText((String) item.get("text"));  
        // 设置menu字体颜色 根据需求更改  
        iconName.setTextColor(Color.BLACK);  
        wd_main.setText((String) item.get("number"));

        int imageid = (Integer) item.get("image");
        // The row's image resource id doubles as the key that picks which rows get extra
        // behaviour; rows with other ids get no drag listener.
        switch (imageid){
            case R.drawable.application_oa:
                // Only this entry's badge can be dragged away; the listener below runs once the
                // drag completes.
                wd_main.setCanMove(true);
                wd_main.setOnDragCompeteListener(new DropCover.OnDragCompeteListener() {
                    @Override
                    public void onDragCompete() {
                        // When the badge drag completes, the unread count is cleared and the reply
                        // parsed on the IO scheduler, and the result is delivered on the main thread.
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                // Because of subscribeOn(Schedulers.io()) this network call runs
                                // off the main thread, and it emits the raw reply string once.
                                subscriber.onNext(UserRecordNet.cleanUnReadCount(0, 0L));
                            }
                        }).map(new Func1<String,Result>() {
                            @Override
                            public Result call(String s) {
                                // Parses the reply into a Result with an Object payload, because
                                // only Code and Message are read afterwards.
                                return GsonUtils.parseResult(s, Object.class);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Result>() {
                            @Override
                            public void call(Result result) {
                                // Code 1 is the only case that shows the server message; other
                                // codes are dropped without feedback.
                                if (1 == result.Code) {
                                    Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network or parse failures end up here and are only printed.
                                ThrowableExtension.printStackTrace(throwable);
                            }
                        });
                    }
                });
                break;
        }
        // Tags the row with its image resource id so code that holds the view can read which menu
        // entry it shows.
        convertView.setTag(imageid);
        return convertView;  
    }  
}
