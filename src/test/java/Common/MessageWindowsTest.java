/*
 * JUnit 4 tests that drive LMessageDialog and LMessageFrame through their buttons, typed keys,
 * text, icon, placement, drag and painting. After each answer they read back the ok and
 * chosenOption fields, joined as "ok/chosenOption". OK gives true/0, the option button false/1 and
 * cancel false/2. Every test builds its windows on the calling thread, and DisposeWindows
 * afterwards disposes all Swing windows so none carry over into the next test.
 */
package Common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

/**
 * What the message windows do, checked under a display (Xvfb in CI).
 */
public class MessageWindowsTest
{
  @After
  public void DisposeWindows()
  {
    // Only the Swing windows: the hidden owner of the dialogs disposes itself on the event thread,
    // and a dispose of it from here as well can be dropped there and wait forever.
    for (Window window : Window.getWindows())
      if (window instanceof RootPaneContainer)
        window.dispose();
  }

  /**
   * The timeout bounds the modal setVisible below, which would otherwise block the test for good
   * if the click never came.
   */
  @Test(timeout = 20000)
  public void QuestionButtonsStandCancelOptionOkAndAnswer()
  {
    final LMessageDialog modal = new LMessageDialog(null, true, "Question");
    // The button row must hold exactly cancel, option and okButton2, in that order.
    assertArrayEquals(new Component[] {modal.cancelButton, modal.optionButton, modal.okButton2}, modal.okButton2.getParent().getComponents());
    modal.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowOpened(WindowEvent evt)
      {
        // Clicked from windowOpened because setVisible on a modal dialog returns only once the
        // dialog closes, so a click placed after it would never run.
        modal.okButton2.doClick();
      }
    });
    // Modal: this waits until OK has answered.
    modal.setVisible(true);
    // Answering disposes the window rather than only hiding it.
    assertFalse(modal.isDisplayable());
    assertEquals("true/0", modal.ok + "/" + modal.chosenOption);

    LMessageDialog option = new LMessageDialog(null, false, "Question");
    assertFalse(option.isModal());
    // Non-modal, so setVisible returns at once and the click can follow directly.
    option.setVisible(true);
    option.optionButton.doClick();
    assertFalse(option.isDisplayable());
    assertEquals("false/1", option.ok + "/" + option.chosenOption);

    LMessageDialog cancel = new LMessageDialog(null, false, "Question");
    cancel.setVisible(true);
    cancel.cancelButton.doClick();
    assertFalse(cancel.isDisplayable());
    assertEquals("false/2", cancel.ok + "/" + cancel.chosenOption);
  }

  @Test
  public void MessageWindowsShowTheTextAndChangeIt()
  {
    LMessageDialog dialog = new LMessageDialog("a <b>b</b>", true);
    assertTrue(dialog.isShowing());
    assertFalse(dialog.isModal());
    // The text goes into the pane's HTML as it stands, so its bold tags stay markup between the
    // surrounding tags.
    assertTrue(dialog.messagePane.getText().contains(">a <b>b</b><"));
    dialog.SetText("c");
    assertTrue(dialog.messagePane.getText().contains(">c<"));

    LMessageFrame frame = new LMessageFrame("a <b>b</b>", true);
    assertTrue(frame.isShowing());
    assertTrue(frame.messagePane.getText().contains(">a <b>b</b><"));
    frame.SetText("c");
    assertTrue(frame.messagePane.getText().contains(">c<"));
  }

  @Test
  public void WindowsStandCentredOverTheParentOrTheScreen()
  {
    JFrame parent = new JFrame();
    parent.setUndecorated(true);
    parent.setBounds(300, 200, 400, 300);
    parent.setVisible(true);
    // The windows report 500 x 300 before they are packed.
    assertEquals(new Point(250, 200), new LMessageDialog(parent, false, "Question").getLocation());

    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // On a 1280 x 1024 screen both windows go to (390,362).
    Point centred = new Point((screen.width - 500) / 2, (screen.height - 300) / 2);
    assertEquals(centred, new LMessageDialog("m", false).getLocation());
    assertEquals(centred, new LMessageFrame("m", false).getLocation());
  }

  @Test
  public void TypedEnterSpaceEscapeAnswerAndCloseOtherKeysDoNot()
  {
    // 27 is the Escape character: Enter must answer true/0, Space true/1 and Escape false/2, as
    // the answers array lists.
    char[] keys = {'\n', ' ', (char) 27};
    String[] answers = {"true/0", "true/1", "false/2"};
    for (int i = 0; i < keys.length; i++)
    {
      LMessageDialog dialog = new LMessageDialog("m", true);
      Type(dialog, keys[i]);
      assertFalse(dialog.isDisplayable());
      assertEquals(answers[i], dialog.ok + "/" + dialog.chosenOption);

      LMessageFrame frame = new LMessageFrame("m", true);
      Type(frame, keys[i]);
      assertFalse(frame.isDisplayable());
      assertEquals(answers[i], frame.ok + "/" + frame.chosenOption);
    }
    LMessageDialog dialog = new LMessageDialog("m", true);
    LMessageFrame frame = new LMessageFrame("m", true);
    // A key other than those three must leave both windows open.
    Type(dialog, 'a');
    Type(frame, 'a');
    assertTrue(dialog.isDisplayable());
    assertTrue(frame.isDisplayable());

    // Closed windows keep their answer while another window is answered, and answer again once
    // they are shown again.
    Type(dialog, (char) 27);
    // The asserts expect frame to report the answer typed into dialog, and an Enter in a fresh
    // dialog must not change it.
    Type(new LMessageDialog("m", true), '\n');
    assertEquals("false/2", dialog.ok + "/" + dialog.chosenOption);
    assertEquals("false/2", frame.ok + "/" + frame.chosenOption);
    // Once shown again, the windows take a new answer from the next key.
    dialog.setVisible(true);
    frame.setVisible(true);
    Type(dialog, '\n');
    assertEquals("true/0", dialog.ok + "/" + dialog.chosenOption);
    assertEquals("true/0", frame.ok + "/" + frame.chosenOption);
  }

  /**
   * Hands a typed key to the window as the focus manager does, with no key code, as the toolkit
   * makes it.
   */
  static void Type(Window window, char key)
  {
    // KEY_TYPED events must carry VK_UNDEFINED or the KeyEvent constructor throws, so the windows
    // can tell the keys only by character. redispatchEvent delivers the event to the window
    // without the focus manager retargeting it.
    KeyEvent typed = new KeyEvent(window, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, key);
    KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(window, typed);
  }

  @Test
  public void SetIconShowsTheIconInTheWindow()
  {
    Icon icon = UIManager.getIcon("OptionPane.questionIcon");
    LMessageDialog dialog = new LMessageDialog("m", true);
    dialog.SetIcon(icon);
    // SetIcon must place the label inside the window's component tree, not only set its icon.
    assertTrue(SwingUtilities.isDescendingFrom(dialog.iconLabel, dialog));
    assertSame(icon, dialog.iconLabel.getIcon());

    LMessageFrame frame = new LMessageFrame("m", true);
    frame.SetIcon(icon);
    assertTrue(SwingUtilities.isDescendingFrom(frame.iconLabel, frame));
    assertSame(icon, frame.iconLabel.getIcon());
  }

  @Test
  public void DraggingTheMessageMovesTheWindow()
  {
    LMessageDialog dialog = new LMessageDialog("m", true);
    Point start = dialog.getLocation();
    RoundedLabel handle = dialog.messagePane;
    // The message pane itself is the drag handle. The press at (10,10) and the drag to (40,30)
    // must move the window by (30,20).
    handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON1));
    handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 40, 30, 0, false, MouseEvent.BUTTON1));
    assertEquals(new Point(start.x + 30, start.y + 20), dialog.getLocation());
  }

  @Test
  public void PaintComponentDrawsTheRoundedLabel()
  {
    LMessageDialog dialog = new LMessageDialog("m", true);
    RoundedLabel label = dialog.messagePane;
    BufferedImage image = new BufferedImage(label.getWidth(), label.getHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    // Paints into an offscreen ARGB image, which starts fully transparent, so untouched pixels
    // read 0.
    dialog.paintComponent(label, g);
    g.dispose();
    // Five pixels down from the top at the middle lies inside the rounded rectangle, so the pixel
    // must be the fill colour defaultBGD.
    assertEquals(dialog.defaultBGD.getRGB(), image.getRGB(label.getWidth() / 2, 5));
    // The outermost corner lies outside the rounded rectangle.
    assertEquals(0, image.getRGB(0, 0));
  }
}
