/*
 * Stand-in for the Pangle ad SDK (not served by any registry): the dislike callback an express ad
 * takes.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
