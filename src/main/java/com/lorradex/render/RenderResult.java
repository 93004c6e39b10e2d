/*
 * Immutable triple of a rendered view of any type T and its width and height, set in the
 * constructor and only read afterwards.
 */
package com.lorradex.render;

/** A rendered template: its view and size. */
public class RenderResult<T> {
    private final T view;
    private final int width;
    private final int height;

    public RenderResult(T view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public T getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
