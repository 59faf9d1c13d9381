package com.quateria.kingssmith.view.states.utils.nameinput;

/**
 * Receives the name typed into the name input, once per submit.
 */
public interface NameListener
{
    void onNameEntered(String name);
}
