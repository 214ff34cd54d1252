/*
 * Turns the whole screen into a white light. startApp shows a canvas whose paint fills its entire
 * area with white. Releasing any key calls exitApp, which runs destroyApp so the platform is told
 * the MIDlet is finished.
 */
package flashLight;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class FlashLight extends MIDlet
{
  private final Canvas canvas = new Canvas()
  {
    protected final void paint( final Graphics g )
    {
      // Full white: red, green and blue are each 0xFF.
      g.setColor( 0x00FFFFFF );

      g.fillRect( 0 , 0 , getWidth() , getHeight() );
    }

    // Any key release closes the application.
    protected final void keyReleased( final int keyCode )
    {
      exitApp();
    }
  };

  protected void startApp() throws MIDletStateChangeException
  {
    Display.getDisplay( this ).setCurrent( canvas );
  }

  protected void pauseApp()
  {
    notifyPaused();
  }

  protected void destroyApp( final boolean unconditional ) throws MIDletStateChangeException
  {
    notifyDestroyed();
  }

  public final void exitApp()
  {
    try
    {
      destroyApp( false );
    }
    catch( final MIDletStateChangeException e )
    {
      // If destroyApp throws, the MIDlet keeps running and an error alert replaces the canvas.
      Display.getDisplay( this ).setCurrent( new Alert( "Error" , e.getMessage() , null , AlertType.ERROR ) );
    }
  }
}
