/*
 * Gives a chart-control widget six actions: zoom out, reset zoom, and pan left, right, up and
 * down. Each public method such as panLeft() fires its action through invoke. The matching doXxx
 * method forwards the request to the chart pane held in the chart field.
 */
package com.tridium.chart;

import javax.baja.chart.BChartPane;
import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public abstract class BAbstractPanControl
  extends BWidget
{
    public static final Action zoomOut = newAction(0,null);
    public void zoomOut() { invoke(zoomOut,null,null); }

    public static final Action noZoom = newAction(0,null);
    public void noZoom() { invoke(noZoom,null,null); }

    public static final Action panLeft = newAction(0,null);
    public void panLeft() { invoke(panLeft,null,null); }

    public static final Action panRight = newAction(0,null);
    public void panRight() { invoke(panRight,null,null); }

    public static final Action panUp = newAction(0,null);
    public void panUp() { invoke(panUp,null,null); }

    public static final Action panDown = newAction(0,null);
    public void panDown() { invoke(panDown,null,null); }

    /**
     * Each handler returns without effect while chart is null, so actions fired before the pane is
     * assigned are dropped.
     */
    public void doZoomOut() { if (chart != null) chart.zoomOut(); }
    public void doNoZoom() { if (chart != null) chart.noZoom(); }
    public void doPanLeft() { if (chart != null) chart.panLeft(); }
    public void doPanRight() { if (chart != null) chart.panRight(); }
    public void doPanUp() { if (chart != null) chart.panUp(); }
    public void doPanDown() { if (chart != null) chart.panDown(); }

    public static final Type TYPE = Sys.loadType(BAbstractPanControl.class);

    public Type getType()
    {
      return TYPE;
    }

    /**
     * Nothing in this class assigns it, so every action is a no-op until a subclass sets it.
     */
    protected BChartPane chart;
}
