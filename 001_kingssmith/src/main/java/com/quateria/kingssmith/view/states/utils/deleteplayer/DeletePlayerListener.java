/*
 * Callbacks fired by the sign's OK button (onConfirm) and cancel button (onCancel).
 */
package com.quateria.kingssmith.view.states.utils.deleteplayer;

public interface DeletePlayerListener
{
    void onConfirm();
    void onCancel();
}
