/* Stand-in for the Huawei HMF task API (not served by any registry): hears a task's failure. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
