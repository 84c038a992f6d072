/*
 * A title component that draws a String and has a settable direction and size.
 */
package com.prironor.view.form.component;

public interface ITableTitle extends IComponent<String> {
    int getDirection();

    int getSize();

    void setDirection(int direction);

    void setSize(int size);
}
