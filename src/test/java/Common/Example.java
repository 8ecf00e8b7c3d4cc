/*
 * Command-line demo that shows one kind of message window and prints its answer. For question it
 * builds a modal dialog and prints once setVisible returns. For dialog and frame the constructor's
 * true argument shows the window at once, and the answer is printed from windowClosed. PrintAnswer
 * then exits the JVM, which the still-running Swing event thread would otherwise keep alive.
 */
package Common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The library's example: java Common.Example question|dialog|frame "message"
 */
public class Example
{
  public static void main(String[] args)
  {
    // Both arguments must be given. Any first argument other than question or dialog picks the
    // frame.
    String message = args[1];
    Icon icon = UIManager.getIcon("OptionPane.questionIcon");
    if (args[0].equals("question"))
    {
      LMessageDialog dialog = new LMessageDialog(null, true, "Example");
      dialog.SetText(message);
      dialog.SetIcon(icon);
      // Modal: this returns once a button or key has answered.
      dialog.setVisible(true);
      PrintAnswer(dialog.ok, dialog.chosenOption);
    }
    else if (args[0].equals("dialog"))
    {
      final LMessageDialog dialog = new LMessageDialog(message, true);
      dialog.SetIcon(icon);
      dialog.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosed(WindowEvent evt)
        {
          PrintAnswer(dialog.ok, dialog.chosenOption);
        }
      });
    }
    else
    {
      final LMessageFrame frame = new LMessageFrame(message, true);
      frame.SetIcon(icon);
      frame.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosed(WindowEvent evt)
        {
          PrintAnswer(frame.ok, frame.chosenOption);
        }
      });
    }
  }

  static void PrintAnswer(boolean ok, int chosenOption)
  {
    System.out.println("ok=" + ok + " chosenOption=" + chosenOption);
    System.exit(0);
  }
}
