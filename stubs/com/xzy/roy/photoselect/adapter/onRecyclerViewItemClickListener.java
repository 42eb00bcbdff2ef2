// Stand-in for photoselect (com.xzy.roy.photoselect): the listener of AddPhotoAdapter's cells: the "add" cell,
// a photo (tap and long press) and a photo's close button.
package com.xzy.roy.photoselect.adapter;

import android.view.View;

public interface onRecyclerViewItemClickListener {
    /** 点了"添加"格 */
    void onImagePickClick(View v, int position);

    /** 点了一张照片 */
    void onImagePreviewClick(View v, int position);

    /** 长按一张照片 */
    void onImageLongClick(View v, AddPhotoAdapter.MyViewHolder holder);

    /** 点了照片右上角的删除 */
    void onCloseImageClick(View v, int position);
}
