/*
 * Paints a JLabel's text over a filled, outlined rounded rectangle whose colours SetColours
 * changes and repaints. paintComponent draws the shape first on a copy of the graphics, then lets
 * JLabel paint its text on top.
 */
package Common;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * Message label that paints its text over a rounded rectangle of its own colours
 */
public class RoundedLabel extends JLabel
{
  Color fillColour = Color.white;
  Color borderColour = Color.black;

  /**
   * Width and height of the arcs at the corners.
   */
  int arc = 30;

  public RoundedLabel()
  {
    // Not opaque, so that what stands outside the rounded corners is not painted over.
    setOpaque(false);
  }

  public void SetColours(Color fill, Color border)
  {
    fillColour = fill;
    borderColour = border;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(fillColour);
    // One pixel less than the component in each direction, so the outline's right and bottom edges
    // fall inside it.
    g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, arc, arc);
    g2.setColor(borderColour);
    g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, arc, arc);
    g2.dispose();
    super.paintComponent(g);
  }
}
