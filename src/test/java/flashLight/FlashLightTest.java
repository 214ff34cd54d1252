/*
 * Tests the FlashLight MIDlet by launching it in the MicroEmulator headless runner and driving it
 * through the emulator's MIDlet and display access objects. Each test first calls start, which
 * sets the shared access and display fields and waits for a Canvas to be shown. Polling loops
 * never end by themselves; each test's 10-second timeout stops them.
 */
package flashLight;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class FlashLightTest
{
  private MIDletAccess access;
  private DisplayAccess display;

  private Canvas start() throws Exception
  {
    Headless.main( new String[] { "--appclassloader" , "system" , "flashLight.FlashLight" } );
    access = MIDletBridge.getMIDletAccess();
    display = access.getDisplayAccess();
    return ( Canvas )current( Canvas.class );
  }

  /**
   * Polls every 10 ms until the current displayable is an instance of the given type, then returns
   * it.
   */
  private Object current( final Class type ) throws Exception
  {
    while( !type.isInstance( display.getCurrent() ) )
    {
      Thread.sleep( 10 );
    }
    return display.getCurrent();
  }

  @Test( timeout = 10000 )
  public void keyReleaseCloses() throws Exception
  {
    start();
    display.keyReleased( Canvas.KEY_NUM5 );
    // The MIDlet counts as closed once the bridge no longer holds a context for it.
    while( MIDletBridge.getMIDletContext( access.midlet ) != null )
    {
      Thread.sleep( 10 );
    }
  }

  @Test( timeout = 10000 )
  public void resumeShowsCanvasAgain() throws Exception
  {
    final Canvas canvas = start();
    // The Form takes the canvas's place, as an incoming call would, so the test can check that
    // pausing and restarting brings back the same canvas.
    display.setCurrent( new Form( "Call" ) );
    current( Form.class );
    access.pauseApp();
    access.startApp();
    assertEquals( canvas , current( Canvas.class ) );
  }

  @Test( timeout = 10000 )
  public void paintsWholeScreenWhite() throws Exception
  {
    final Canvas canvas = start();
    final int width = canvas.getWidth();
    final int height = canvas.getHeight();
    final Image image = Image.createImage( width , height );
    // A new mutable image starts white, so it is first filled black with the default colour; a
    // white result then proves the canvas's paint covered every pixel.
    image.getGraphics().fillRect( 0 , 0 , width , height );
    display.paint( image.getGraphics() );
    final int[] pixels = new int[ width * height ];
    image.getRGB( pixels , 0 , width , 0 , 0 , width , height );
    for( final int pixel : pixels )
    {
      // 0xFFFFFFFF is opaque white in ARGB.
      assertEquals( 0xFFFFFFFF , pixel );
    }
  }
}
