/*
 * Paints a Swing button as its image clipped to rounded corners, with the text centred on top, and
 * sends every click to the overridable processClick hook. The constructor turns off the look and
 * feel's fill, border and opacity so that only paintComponent draws, and sets the preferred size
 * from the given width and height.
 */
package Common;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JButton;

/**
 * Button drawn as an image in a rounded shape with its text centred over it
 */
public class RoundedButton extends JButton
{
  Image image;

  /**
   * Width and height of the arcs at the corners.
   */
  int arc = 12;

  public RoundedButton(int width, int height, Image image, String text, Font font, Color textColour)
  {
    super(text);
    this.image = image;
    setFont(font);
    setForeground(textColour);
    setPreferredSize(new java.awt.Dimension(width, height));
    setContentAreaFilled(false);
    setBorderPainted(false);
    setOpaque(false);
    // The windows answer the keyboard themselves; a focused button would take Space as its own click.
    setFocusable(false);
    addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        processClick();
      }
    });
  }

  /**
   * Called on every click; the windows override it with their answer.
   */
  public void processClick()
  {
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    // Works on a copy of the graphics so the clip and hint do not carry over to later painting;
    // the copy is disposed at the end.
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.clip(new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), arc, arc));
    g2.drawImage(image, 0, 0, getWidth(), getHeight(), this);
    g2.setFont(getFont());
    g2.setColor(getForeground());
    FontMetrics metrics = g2.getFontMetrics();
    // The baseline is centred from the font's height and ascent: with height 40, font height 16
    // and ascent 12 the text is drawn at y = (40-16)/2+12 = 24.
    g2.drawString(getText(), (getWidth() - metrics.stringWidth(getText())) / 2, (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
    g2.dispose();
  }
}
