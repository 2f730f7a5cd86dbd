/*
 * Draws each series of the chart model as a polyline in display space, mapping every row through
 * its spec's x and y axes. Hidden rows and rows flagged as a start break the line. Before a
 * segment is drawn, a look-ahead drops points that barely change the drawn shape, so nearly
 * straight runs become single strokes.
 */
package javax.baja.chart;

import javax.baja.gx.BPen;
import javax.baja.gx.Graphics;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLineChart
  extends BChart
{
/*+ ------------ BEGIN BAJA AUTOCODE ------------ +*/
// ----------------------------------------------------------------
// Class "BLineChart"
// ----------------------------------------------------------------

  public static final Type TYPE = Sys.loadType(BLineChart.class);

  public Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTOCODE -------------- +*/

  public BLineChart() {}
  public BLineChart(ChartModel model)
  {
    super(model);
  }


  public synchronized void doPaint(Graphics g)
  {                                                  
    // The pop in finally restores the graphics state even when painting a series throws.
    g.push();
    try {
      final int x = 0;
      final int y = 1;
      
      ChartModel model = getModel();
      int nSpecs = model.getSpecCount();   
      for(int i=0; i<nSpecs; ++i)
      {
        ChartSpec spec = model.getSpec(i);
        BAxis xaxis = spec.getXAxis();
        BAxis yaxis = spec.getYAxis();
        Series s = spec.getSeries();
        g.setBrush(s.getBrush());

        // Holds a point already converted by the look-ahead below, which the next row reuses
        // instead of converting again. NaN marks it empty.
        double[] saveXY = { Double.NaN, Double.NaN };
        double oldx=Double.NaN;
        double oldy=Double.NaN;
        boolean lastHidden = false;
        BPen pen = s.getPen();
        if (pen == null) pen = defaultPen;
        g.setPen(pen);
        for(int j=0, n=s.getRowCount(); j<n; ++j)
        {   
          int trendFlags = s.getTrendFlags(j);
          if (TrendFlags.isHidden(trendFlags))
          {
            // lastHidden makes the next visible point start a new segment instead of joining
            // across the hidden rows.
            lastHidden = true;
            continue;
          }
          
          double newx, newy;
          if (!Double.isNaN(saveXY[x]) && !Double.isNaN(saveXY[y]))
          {
            newx = saveXY[x];
            newy = saveXY[y];
            saveXY[x] = Double.NaN;
            saveXY[y] = Double.NaN;
          }
          else
          {
            Object x0 = s.getValue(j, x);
            Object y0 = s.getValue(j, y);
            // Skipping a null row leaves lastHidden and the previous point untouched, so the line
            // still joins across it.
            if(x0 == null || y0 == null) continue;
            newx = xaxis.toDisplaySpace(x0);
            newy = yaxis.toDisplaySpace(y0);
          }
        
          // if the last point is hidden, or this is the first time through, or if either of the points is NaN, or
          // the trend flag for this point is START, then don't draw a line  
          if (!lastHidden && j > 0 && 
              !Double.isNaN(oldy) && !Double.isNaN(oldx) && 
              !TrendFlags.isStart(trendFlags)) 
          {
            // This loop runs only while the following rows are visible, not a start, and non-null.
            // Each pass drops the current point if the next one keeps the shape, advancing j so
            // that the next point becomes current. The first point that bends the line ends the
            // loop, leaving its converted position in saveXY.
            for(int k=j+1, m=s.getRowCount(); k<m; ++k)
            {                                   
              int lookaheadFlags = s.getTrendFlags(k);
              if (TrendFlags.isHidden(lookaheadFlags) || TrendFlags.isStart(lookaheadFlags)) break;
              Object x0 = s.getValue(k, x);
              Object y0 = s.getValue(k, y);
              if(x0 == null || y0 == null) break;
              saveXY[x] = xaxis.toDisplaySpace(x0);
              saveXY[y] = yaxis.toDisplaySpace(y0);

              // Example for the first test below: old is (0,0), current is (10,10) and next is
              // (20,21). The predicted y at x 20 is 20 and the predicted x at y 21 is 21, both
              // within 2 of the next point. So (10,10) is dropped and (20,21) becomes current.
              double xdiff = newx - oldx, ydiff = newy - oldy;

              // skip the point if the next one lies within two pixels of the current line
              if (xdiff != 0.0 && ydiff != 0.0 &&
                  Math.abs( (newy - oldy)/xdiff*(saveXY[x]-newx) + newy - saveXY[y]) < 2 &&
                  Math.abs( (newx - oldx)/ydiff*(saveXY[y]-newy) + newx - saveXY[x]) < 2)
              {
                j++;
                newx = saveXY[x];
                newy = saveXY[y];
                saveXY[x] = saveXY[y] = Double.NaN;
                continue;
              }
              else if ((((int)xdiff)==0) && (((int)(oldx-saveXY[x])) ==0) && (signum(newy - oldy) == signum(saveXY[y] - newy)))
              {
                // In this branch old, current and next lie within one pixel of each other in x,
                // and y keeps moving the same way, so the current point is dropped. The following
                // branch is the same test with the axes swapped.
                j++;
                newx = saveXY[x];
                newy = saveXY[y];
                saveXY[x] = saveXY[y] = Double.NaN;
                continue; 
              }
              else if ((((int)ydiff)==0) && (((int)(oldy-saveXY[y])) ==0) && (signum(newx - oldx) == signum(saveXY[x] - newx)))
              {
                j++;
                newx = saveXY[x];
                newy = saveXY[y];
                saveXY[x] = saveXY[y] = Double.NaN;
                continue; 
              }
              else if ((((int)xdiff)==0) && (((int)ydiff)==0))
              {
                // The current point is less than one pixel from the previous one on both axes,
                // since the int casts truncate toward zero, so it is dropped.
                j++;
                newx = saveXY[x];
                newy = saveXY[y];
                saveXY[x] = saveXY[y] = Double.NaN;
                continue; 
              }
              else break;
            }
          }
        
          // j may have moved forward in the look-ahead, but trendFlags still holds the flags of
          // the row where this pass began.
          if(j != 0 && !Double.isNaN(oldx) && !Double.isNaN(oldy) && !lastHidden && !TrendFlags.isStart(trendFlags)) 
            g.strokeLine(oldx,oldy,newx,newy);
          lastHidden = false;
          oldx=newx;
          oldy=newy;
        }
      }      
    } finally {
      g.pop();
    }
  }

  /**
   * NaN gives 0, since both comparisons are false.
   */
  private final int signum(double d)
  {
    return d < 0.0 ? -1 : d > 0.0 ? 1 : 0; 
  }

  private BPen defaultPen = BPen.make(1.0);
}
