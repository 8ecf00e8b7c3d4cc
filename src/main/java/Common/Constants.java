/*
 * Loads three button images once, when the class initialises, from resources in the class's own
 * package, and keeps them in shared constants for buttons to paint.
 */
package Common;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Images shared by the windows. The button images are blank placeholders: the art is missing.
 */
public class Constants
{
  public static final Image redButtonImage = LoadImage("redButton.png");
  public static final Image blueButtonImage = LoadImage("blueButton.png");
  public static final Image greenButtonImage = LoadImage("greenButton.png");

  static Image LoadImage(String name)
  {
    return new ImageIcon(Constants.class.getResource(name)).getImage();
  }
}
