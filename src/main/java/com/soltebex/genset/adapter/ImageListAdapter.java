/*
 * Shows a list of image file paths as thumbnails sized from the container width. Tapping a
 * thumbnail opens ShowImageActivity with its path. When the adapter is editable, a long press
 * opens a one-option menu. Its delete entry asks for confirmation, then deletes the file, removes
 * the path from items and refreshes the list.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import a8.soltebex.com.precommon.util.BitmapUtils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ShowImageActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter<String> {
    /**
     * Width in pixels of the parent area; each thumbnail is one fifth of it.
     */
    private int containerWidth;
    private boolean editable;

    public ImageListAdapter(Context ctx, int containerWidth, List<String> items, boolean editable) {
        super(items, ctx);
        this.containerWidth = containerWidth;
        this.editable = editable;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = inflater.inflate(R.layout.media_item_carema, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.caremaImage);
            // Integer math: a 1080 px container gives thumbnails 216 px wide and 216*5/4 = 270 px
            // tall. The size is set once, when the row view is created, and kept on reuse.
            int length = containerWidth / 5;
            int height = length * 5 / 4;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(length, height);
            holder.imageView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // The listeners below capture position, so they act on the path bound to this row at bind
        // time.
        ImageViewUtils.loadFileImage(getItem(position), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putExtra("ImageUrl", items.get(position));
                context.startActivity(intent);
            }
        });
        if (editable) {
            // Returning true consumes the long press, so the click listener does not also open the
            // image.
            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.operationselect)
                            .setItems(new String[]{context.getString(R.string.delete)},
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The menu has a single entry, so which 0 is delete
                                            // and no other case can be reached.
                                            switch (which) {
                                                case 0: {
                                                    new AlertDialog.Builder(context)
                                                            .setTitle(R.string.tishi)
                                                            .setMessage(R.string.areyousure_delete)
                                                            .setPositiveButton(R.string.quren, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // The file is deleted first, then the path is
                                                                    // removed by position. The redraw makes the
                                                                    // remaining rows rebind at their new positions.
                                                                    deleteFile(getItem(position));
                                                                    items.remove(position);
                                                                    notifyDataSetChanged();

                                                                }
                                                            })
                                                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            }).create().show();
                                                }
                                                break;
                                                default:
                                                    break;
                                            }
                                        }
                                    })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return true;
                }
            });
        }
        return convertView;
    }

    private void deleteFile(String path) {
        BitmapUtils.deleteFile(path);
    }

    private class ImageHolder {
        ImageView imageView;
    }
}
