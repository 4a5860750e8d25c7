package com.soltebex.oa.binding;

import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.net.UserRecordNet;
import com.soltebex.oa.bean.Diary;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.OASign;
import com.soltebex.oa.bean.SignIn;
import com.soltebex.oa.bean.Taskbean;
import com.soltebex.oa.bean.approval.Approval;
import com.view.drop.WaterDrop;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import a8.soltebex.com.precommon.util.DateUtils;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The binding adapters of the office dashboards (OfficeActivityBinding and ActivityOfficeNewBinding).
 * A row shows one task, approval, project diary or diary: its label and its time. Rows past the end of
 * a list get null: the first row then says there is no data, the others are hidden. A badge shows a
 * count and hides at 0; a badge with a type can be dragged away, which clears that type's unread count.
 */
public class BindingAdapters {

    public static void bindFirstItemLabel(TextView view, Object item) {
        view.setVisibility(View.VISIBLE);
        if (item == null) {
            view.setText(R.string.now_no_data);
        } else {
            view.setText(label(item));
        }
    }

    public static void bindItemLabel(TextView view, Object item) {
        view.setVisibility(item == null ? View.GONE : View.VISIBLE);
        view.setText(item == null ? "" : label(item));
    }

    public static void bindItemTime(TextView view, Object item) {
        view.setVisibility(item == null ? View.GONE : View.VISIBLE);
        view.setText(item == null ? "" : DateUtils.normalizeToDateTime(time(item)));
    }

    public static void bindFirstItem(TextView view, Object item) {
        bindFirstItemLabel(view, item);
    }

    public static void bindItem(TextView view, Object item) {
        bindItemLabel(view, item);
    }

    public static void bindItemDetail(TextView view, Object item) {
        bindItemTime(view, item);
    }

    public static void bindDropText(WaterDrop drop, String count) {
        boolean none = count == null || count.isEmpty() || "0".equals(count);
        drop.setText(none ? "" : count);
        drop.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    public static void bindDropType(WaterDrop drop, int type) {
        drop.setCanMove(true);
        drop.setOnDragCompeteListener(() -> Observable.fromCallable(() -> UserRecordNet.cleanUnReadCount(type, 0L))
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                }, ThrowableExtension::printStackTrace));
    }

    /** Today's sign-in state from the user's last sign-in: "signed today at ..." or "not signed today". */
    public static void bindSignStatus(TextView view, OASign sign) {
        SignIn last = sign == null ? null : sign.getLastOaSignIn();
        String time = last == null ? "" : DateUtils.normalizeToDateTime(last.getTime());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (time.startsWith(today)) {
            view.setText(view.getContext().getString(R.string.oa_signed_today, time.substring(today.length()).trim()));
        } else {
            view.setText(R.string.oa_not_signed_today);
        }
    }

    public static void bindSign(TextView view, OASign sign) {
        bindSignStatus(view, sign);
    }

    private static String label(Object item) {
        if (item instanceof Taskbean) {
            return ((Taskbean) item).getTitle();
        } else if (item instanceof Approval) {
            return ((Approval) item).getContent();
        } else if (item instanceof NotePContent) {
            return ((NotePContent) item).getContent();
        }
        return ((Diary) item).getContent();
    }

    private static String time(Object item) {
        if (item instanceof Taskbean) {
            return ((Taskbean) item).getTime();
        } else if (item instanceof Approval) {
            return ((Approval) item).getTime();
        } else if (item instanceof NotePContent) {
            return ((NotePContent) item).getSubmitTime();
        }
        return ((Diary) item).getTime();
    }
}
