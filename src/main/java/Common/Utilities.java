/*
 * Two static helpers for windows without a title bar: one turns any component into a handle that
 * drags its window, the other places a window at the centre of a parent or of the screen.
 */
package Common;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Helpers for undecorated windows
 */
public class Utilities
{
  /**
   * Pressing the mouse on the handle and dragging moves the window by the distance dragged.
   */
  public static void AddDragListener(final Window window, Component handle)
  {
    MouseAdapter drag = new MouseAdapter()
    {
      Point pressed;

      @Override
      public void mousePressed(MouseEvent evt)
      {
        // Kept in the handle's own coordinates; because the handle moves with the window, the
        // pointer stays at this same spot after each move, so pressed never needs updating.
        pressed = evt.getPoint();
      }

      @Override
      public void mouseDragged(MouseEvent evt)
      {
        Point location = window.getLocation();
        // Moves by the pointer's offset from the press point: pressed at (10,10) and dragged to
        // (40,30), the window moves by (30,20).
        window.setLocation(location.x + evt.getX() - pressed.x, location.y + evt.getY() - pressed.y);
      }
    };
    handle.addMouseListener(drag);
    handle.addMouseMotionListener(drag);
  }

  /**
   * Centres the window over the parent, or on the screen when there is no showing parent. The
   * window's size is read from getWidth and getHeight, so it may be placed before it is packed.
   */
  public static void SetLocationRelativeTo(Component parent, Window window)
  {
    Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
    if (parent != null && parent.isShowing())
    {
      centre = parent.getLocationOnScreen();
      centre.translate(parent.getWidth() / 2, parent.getHeight() / 2);
    }
    // A parent at (300,200) sized 400 x 300 gives centre (500,350), so a 500 x 300 window goes to
    // (250,200).
    window.setLocation(centre.x - window.getWidth() / 2, centre.y - window.getHeight() / 2);
  }
}
