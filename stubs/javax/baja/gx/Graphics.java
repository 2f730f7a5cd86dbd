// Stand-in for the host framework: draws into a java.awt.Graphics2D.
package javax.baja.gx;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayDeque;
import java.util.Deque;

public class Graphics
{
  public Graphics(Graphics2D g) { this.g = g; }

  public void push()
  {
    saved.push(g);
    g = (Graphics2D)g.create();
  }

  public void pop()
  {
    g.dispose();
    g = saved.pop();
  }

  public void setBrush(BBrush brush) { if (brush.color != null) g.setColor(new Color(brush.color.rgb)); }
  public void setPen(BPen pen) { g.setStroke(new BasicStroke((float)pen.width)); }
  public void strokeLine(double x1, double y1, double x2, double y2) { g.draw(new Line2D.Double(x1, y1, x2, y2)); }

  private Graphics2D g;
  private final Deque<Graphics2D> saved = new ArrayDeque<>();
}
