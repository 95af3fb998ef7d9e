/*
 * Keeps a color as the positions of three sliders. getColor reads the positions and setColor
 * writes them. Every scroll and every setColor call _refresh, which repaints the preview from
 * getColor.
 */
package lanleren.zk;

import lanleren.common.CCLogic;

import java.awt.Color;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Div;
import org.zkoss.zul.Slider;

/**
 * A color picked with red, green and blue sliders (0 to 255) inside a Div, with a preview.
 */
public class CCColorSlider {

    private Slider sldRed = new Slider();
    private Slider sldGreen = new Slider();
    private Slider sldBlue = new Slider();
    private Div divPreview = new Div();

    public CCColorSlider(Div div) {
        for (Slider slider : new Slider[]{sldRed, sldGreen, sldBlue}) {
            // 255 matches the 0 to 255 range that the Color constructor accepts for each channel.
            slider.setMaxpos(255);
            slider.addEventListener(Events.ON_SCROLL, new EventListener<Event>() {
                @Override
                public void onEvent(Event event) throws Exception {
                    _refresh();
                }
            });
            div.appendChild(slider);
        }
        div.appendChild(divPreview);
        // Paints the color of the sliders' starting positions.
        _refresh();
    }

    private void _refresh() {
        Color color = getColor();
        // %02x gives two hex digits per channel: (255, 128, 0) becomes #ff8000.
        divPreview.setStyle(String.format("width:24px;height:24px;background:#%02x%02x%02x;", color.getRed(), color.getGreen(), color.getBlue()));
    }

    public Color getColor() {
        return new Color(sldRed.getCurpos(), sldGreen.getCurpos(), sldBlue.getCurpos());
    }

    /**
     * Null gives black.
     */
    public void setColor(Color color) {
        // A null color sets all three sliders to 0.
        Color value = CCLogic.isNull(color) ? Color.BLACK : color;
        sldRed.setCurpos(value.getRed());
        sldGreen.setCurpos(value.getGreen());
        sldBlue.setCurpos(value.getBlue());
        _refresh();
    }

    /**
     * Slider has no disabled property in ZK 9.6, so a disabled slider ignores the pointer.
     */
    public void setEnabled(boolean enabled) {
        for (Slider slider : new Slider[]{sldRed, sldGreen, sldBlue}) {
            slider.setStyle(enabled ? "" : "pointer-events:none;opacity:0.5;");
        }
    }
}
