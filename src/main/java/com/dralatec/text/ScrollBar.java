/*
 * Empty marker interface accepted as the scroll bar argument of TextPainter.drawText.
 */
package com.dralatec.text;

public interface ScrollBar {
}
