/*
 * Shows a message in an undecorated, see-through dialog. The text is HTML-styled in a rounded
 * label inside a borderless scroll pane, with a 32-pixel icon strip above it and, for the second
 * constructor, Cancel, Option and OK buttons below. The answer is kept in ok and chosenOption, set
 * either by a button or by a key caught through a Toolkit-wide listener, and each of these paths
 * then disposes the window. The listener is registered by the constructors and again whenever the
 * dialog is shown, and removed in dispose. For a modal dialog, setVisible(true) blocks until
 * dispose, so the caller reads ok and chosenOption after it returns.
 */
package Common;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Fancy undecorated message dialog
 */
public class LMessageDialog extends JDialog
{
  /**
   * Starts true, and chosenOption starts at 0, so a dialog disposed without a button or key answer
   * reads as OK.
   */
  boolean ok = true;
  /**
   * Which answer was given: 0 for OK or Enter, 1 for Option or Space, 2 for Cancel or Escape.
   */
  int chosenOption = 0;
  
   /**
    * Only the button-bearing constructor creates these three buttons; with the text constructor
    * they stay null.
    */
   JButton cancelButton;
  
    JButton optionButton;
  
    JButton okButton2;
  
  Font buttonFont = new java.awt.Font("Helvetica", Font.BOLD, 12);
  
  /**
   * Background colour handed to the rounded message label in initComponents.
   */
  Color defaultBGD = new Color(206, 178, 59);

  // Keyboard shortcuts: Enter = OK, Space = Option, Escape = Cancel
  AWTEventListener kl = new java.awt.event.AWTEventListener()
  {
    // The listener is registered on the Toolkit, so it sees keys typed in any window of the
    // application, not only in this dialog. While it is registered, an Enter, Escape or Space
    // typed elsewhere still answers and closes this dialog.
    public void eventDispatched(final AWTEvent evt)
    {
      // Only KEY_TYPED carries a key character, so matching on it means the pressed and released
      // events of the same key never answer a second time.
      if (evt.getID()==KeyEvent.KEY_TYPED)
      {
        KeyEvent ke = (KeyEvent) evt;
        // The VK_ constants for Enter, Escape and Space equal the characters they type, so they
        // can be matched against getKeyChar; any other character is ignored.
        switch (ke.getKeyChar())
        {
            case KeyEvent.VK_ENTER:
            ok = true;
            chosenOption = 0;
            dispose();
            break;
            case KeyEvent.VK_ESCAPE:
            ok = false;
            chosenOption = 2;
            dispose();
            break;
            case KeyEvent.VK_SPACE:
            ok = true;
            chosenOption = 1;   
            dispose();
            break;

        }
      }
    }
  };
  
  /**
   * Builds a non-modal dialog without buttons and shows it at once when show is true; the keys are
   * its only way to answer.
   */
  public LMessageDialog(String text, boolean show)
  {
    // The cast picks the JDialog(Frame, boolean) constructor, and a null owner gives Swing's
    // shared hidden frame as the owner.
    super((JFrame)null, false);

    // Remove the window furniture
    setUndecorated(true);

    initComponents();
    // Replaces the placeholder text set by initComponents.
    SetText(text);
    
    Utilities.AddDragListener(this, messagePane);

    Toolkit.getDefaultToolkit().addAWTEventListener(kl, AWTEvent.KEY_EVENT_MASK);
    
    // A fully transparent window background is accepted only because setUndecorated(true) ran
    // first.
    setBackground( new Color(0,0,0,0) );    
    getContentPane().setBackground( new Color(0,0,0,0) );    
    topPanel.setBackground( new Color(255,255,255,0) );    
        
    Utilities.SetLocationRelativeTo(null, this);
    
    messagePane.setAlignmentY(Component.CENTER_ALIGNMENT);
    
    // pack sizes the window from the 500 by 300 preferred size set in initComponents.
    pack();
    
    // initComponents made the dialog modal, but this one stays non-modal, so setVisible(true)
    // returns at once, before any answer exists.
    setModal(false);
    
    setVisible(show);   
  }

  /**
   * Builds the dialog with buttons but does not show it. The caller sets the text with SetText,
   * since the placeholder stays otherwise, and then calls setVisible(true), which blocks until an
   * answer when modal is true.
   */
  public LMessageDialog(Component parent, boolean modal, String title)
  {
    super((JFrame)null, modal);

    setTitle(title);
    
    // Remove the window furniture
    setUndecorated(true);    

    initComponents();
    // initComponents calls setModal(true); keep the modality that was asked for.
    setModal(modal);
    
    Utilities.AddDragListener(this, messagePane);
    
    Toolkit.getDefaultToolkit().addAWTEventListener(kl, AWTEvent.KEY_EVENT_MASK);
    
    
    setBackground( new Color(0,0,0,0) );    
    getContentPane().setBackground( new Color(0,0,0,0) );    
    topPanel.setBackground( new Color(255,255,255,0) );    
    
  
    cancelButton = new RoundedButton(75,25,Constants.redButtonImage,"Cancel",buttonFont,Color.black)
    {
      public void processClick()
      {
         ok = false;
         chosenOption = 2;
         dispose();           
      }
    };
    
    
    // Option sets ok to false here, while the Space key sets it to true for the same chosenOption
    // of 1, so callers that must tell Option apart should read chosenOption.
    optionButton = new RoundedButton(75,25,Constants.blueButtonImage,"Option",buttonFont,Color.black)
    {
      public void processClick()
      {
         ok = false;
         chosenOption = 1;
         dispose();           
      }
    };
    
    
    okButton2 = new RoundedButton(75,25,Constants.greenButtonImage,"OK",buttonFont,Color.black)
    {
      public void processClick()
      {
         ok = true;
         chosenOption = 0;
         dispose();           
      }
    };
    
    // Added in this order, the centred FlowLayout shows them as Cancel, Option, OK from left to
    // right.
    buttonPanel.add(cancelButton);
    buttonPanel.add(optionButton);
    buttonPanel.add(okButton2);

    Utilities.SetLocationRelativeTo(parent, this);
        
    messagePane.setAlignmentY(Component.CENTER_ALIGNMENT);
    
    pack();
  }
  

  /**
   * Paints the given component with the given Graphics. It takes two arguments, so it overrides no
   * Swing painting method and runs only when called directly.
   */
  public void paintComponent(Component c,Graphics g) 
  { 	
    c.paint(g); 
  } 
  
  @Override
  public void setVisible(boolean mode)
  {
    // A disposed window may be shown again, and its keyboard answers come back with it.
    if (mode)
      Toolkit.getDefaultToolkit().addAWTEventListener(kl, AWTEvent.KEY_EVENT_MASK);
    super.setVisible(mode);
  }

  @Override
  public void dispose()
  {
    // A disposed window no longer answers keys, and the Toolkit no longer holds it.
    Toolkit.getDefaultToolkit().removeAWTEventListener(kl);
    super.dispose();
  }

  /**
   * Reports the preferred size, fixed at 500 by 300 by initComponents, rather than the actual
   * bounds, so code that measures the dialog through getWidth or getHeight always sees that size.
   */
  @Override
  public int getWidth()
  {
    return this.getPreferredSize().width; 
  }

  @Override
  public int getHeight()
  {
    return this.getPreferredSize().height;
  }
  
  /**
   * The text is inserted into the HTML unescaped, so any tags in it, such as <br> for a line
   * break, are rendered as markup.
   */
  public void SetText(String text)
  {
    messagePane.setText("<html><p style=\"text-align: center;\"><center><span style=\"color: #740015; font-family: Bookman Old Style; font-weight: bold; font-size: 14\">" + text + "</span></center></p></html>");  
  }
  
  public void SetIcon(Icon icon)
  {
    // A null icon clears the 32 by 32 icon slot.
    iconLabel.setIcon(icon);  
  }
  
  /** Creates and lays out the components of the dialog.
   */
  private void initComponents()
  {
    buttonPanel = new JPanel();
    centrePanel = new JPanel();
    scrollPane = new JScrollPane();
    messagePane = new RoundedLabel();
    topPanel = new JPanel();
    iconLabel = new JLabel();

    // Closing the window goes through the overridden dispose, so the key listener is removed in
    // that case too.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setAlwaysOnTop(true);
    setModal(true);
    // APPLICATION_EXCLUDE keeps this dialog usable while an application-modal dialog is open
    // elsewhere.
    setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
    setPreferredSize(new java.awt.Dimension(500, 300));
    setResizable(false);

    buttonPanel.setBackground(new java.awt.Color(255, 255, 204, 0));
    buttonPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
    buttonPanel.setMinimumSize(new java.awt.Dimension(135, 40));
    // A width of 0 lets BorderLayout stretch the strip across the window while holding it at 40
    // pixels high; the top panel does the same at 32.
    buttonPanel.setPreferredSize(new java.awt.Dimension(0, 40));
    buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 2));
    getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

    centrePanel.setLayout(new java.awt.BorderLayout());

    centrePanel.setBackground(new java.awt.Color(255, 255, 204, 0));
    scrollPane.setBorder(null);
    messagePane.SetColours(defaultBGD, Color.red);
    messagePane.setBorder(null);
    messagePane.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    messagePane.setForeground(new java.awt.Color(255, 0, 0));
    // Placeholder text that stays until SetText is called.
    messagePane.setText("<html>How About we talk<br>This and That");
    scrollPane.setViewportView(messagePane);

    centrePanel.add(scrollPane, java.awt.BorderLayout.CENTER);

    topPanel.setPreferredSize(new java.awt.Dimension(0, 32));
    topPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

    iconLabel.setPreferredSize(new java.awt.Dimension(32, 32));
    topPanel.add(iconLabel);

    centrePanel.add(topPanel, java.awt.BorderLayout.NORTH);

    getContentPane().add(centrePanel, java.awt.BorderLayout.CENTER);

    messagePane.requestFocusInWindow();
  }
  
  
  private javax.swing.JPanel buttonPanel;
  private javax.swing.JPanel centrePanel;
  /**
   * These two are public, so callers can reach the icon and message labels directly as well as
   * through SetIcon and SetText.
   */
  public javax.swing.JLabel iconLabel;
  public Common.RoundedLabel messagePane;
  private javax.swing.JScrollPane scrollPane;
  private javax.swing.JPanel topPanel;
}
