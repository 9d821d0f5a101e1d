/*
 * Shows a VservManager start-up screen, then a canvas slideshow of eight JAR images that a
 * background thread advances every five seconds and the left and right keys step through. Commands
 * on the canvas open one of four forms of text and pictures, save the current slide as a PNG file,
 * or pass exit to VservManager. When the main app first starts, a thread reads a device identifier
 * from system properties and sends it to an HTTP endpoint. The canvas, the timer thread and the
 * Save command all share imageIndex and the image array. isfirstform stops repaints while a form
 * covers the canvas.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class  FitForLife extends MIDlet implements CommandListener
{
    MIDlet midlet;
    /**
     * Filled by the CanvasKey constructor: entry 0 is the splash picture and entries 1 to 7 are
     * the slides. paint and the Save command both index it with imageIndex.
     */
    Image image[];
    /**
     * Stays null until startMainApp builds the canvas; startApp uses that null to tell a first
     * start from a resume.
     */
    private CanvasKey Mainform;
     
    private Command objFit,save;
	private Command objOvercome;		 
	private Command objPlan,objHeroes;
    private Command exit,back1;
	/**
	 * Shared by all four forms and overwritten with new pictures each time a form opens; only the
	 * Best Moves form uses image4 to image12.
	 */
	Image image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image11,image12;
	private Form FITFORform;
	private Form OVERCOMEform;
	private Form FITNESSHEROESform;
	private Form planforform;
    /**
     * Position in image, from 0 to 7. The timer thread and the key handlers change it through
     * synchronized methods, while paint and Save read it without locking.
     */
    int imageIndex;
	/**
	 * Set to a JAR picture when the canvas is built, and replaced by a copy of the current slide
	 * when Save is chosen; saveimagedata encodes whatever it holds at that moment.
	 */
	Image image_download;
	
	/**
	 * finalRoot keeps the last save location, and the text of any save error is appended to it;
	 * fileName is the random number used as the saved file's name.
	 */
	String finalRoot,fileName;
	/**
	 * Every form rewrites these strings before appending them, so they hold whichever form was
	 * opened last.
	 */
	String headerText,text1,text2,text3,text4,text5,text6,text7;
       /**
        * Resets the slideshow position, the save path strings and the repaint flag to their start
        * values.
        */
       public void constructorMainApp()
	   {
		  imageIndex = 0;
          finalRoot = "";
          fileName = "";
		   isfirstform=false;
	   }
    
    
     protected void startApp() throws MIDletStateChangeException
	{
			
		// Once the start-up ad has finished, VservManager.startMainApp is set and every later
		// startApp, including a resume after pauseApp, goes straight to the main app. A resume
		// keeps the canvas, its slideshow thread and the report of the first start.
		if (VservManager.startMainApp) 
		{
			if (Mainform == null)
				startMainApp();
			return;
		}
		// This static flag stops a second startApp, made before the start-up screen has finished,
		// from building another VservManager.
		if (isStartInstanceRunning)
			return;
		isStartInstanceRunning = true;
		//The following code for Vserv.
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "3500");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		// startApp returns after showAtStart, so no canvas is built on this path; the main UI
		// appears only once startMainApp runs.
		VservManager vservManager = new VservManager(this, configHashTable);
		vservManager.showAtStart();
	}
     protected void pauseApp() 
	{
		// Before the main app has started there is nothing of its own to pause. After that, the
		// call goes to pauseMainApp, which has an empty body.
		if (!VservManager.startMainApp)
			return;
		pauseMainApp();
	}
   /**
    * The canvas is built and shown first. The flag is set next so the timer's repaints take
    * effect, and then the report thread starts. startApp calls this only while Mainform is null,
    * so a resume does not send a second report.
    */
   protected void startMainApp() throws MIDletStateChangeException
    {
		addtoUI();
		isfirstform=true;
		new Imeithread(this).start();
     }
    protected void pauseMainApp() 
	{
	}
    protected void destroyMainApp(boolean unconditional)throws javax.microedition.midlet.MIDletStateChangeException
	{
	}   
    /**
     * Passes the request to destroyMainApp, which has an empty body, so nothing is released here.
     */
    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException
     {
         destroyMainApp(unconditional);
     }
   
    /**
     * Runs the report on its own thread so that the blocking HTTP call cannot hold up startApp or
     * the UI.
     */
    static class Imeithread extends Thread {
		final FitForLife app;
		public Imeithread(FitForLife app) {
			this.app = app;
		}
		public void run() {
			// getIMEI never returns null, so the query string always gets a value, even if that
			// value is empty.
			String imei = getIMEI();
			try {
				// The usercount.server property, host:port, points the report at another server.
				String server = System.getProperty("usercount.server");
				final String reportUrl = "http://" + (server != null ? server : "203.0.113.10:8080")
						+ "/ApplicationUserCount/setUserDetails?uniqueId="
						+ imei + "&platformId=" + "4" + "&applicationId=" + "25";
				// The response body is thrown away, and the empty catch below swallows any network
				// failure without a trace.
				getDataFromUrl(reportUrl);
			} catch (final Exception e) {

			}
		}
		/**
		 * Tries each property name in turn and moves to the next only while the current result is
		 * null, the literal text "null", or empty. The first usable value wins.
		 */
		public String getIMEI() {
			String out = "";
			try {
				out = System.getProperty("com.imei");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("phone.imei");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("com.nokia.IMEI");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("com.nokia.mid.imei");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("com.sonyericsson.imei");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("IMEI");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("com.motorola.IMEI");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("com.samsung.imei");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("com.siemens.imei");
				if (out == null || out.equals("null") || out.equals(""))
					out = System.getProperty("imei");
				// A null from the last property gives the fixed fallback string. An empty or
				// "null" value from the last property is returned unchanged.
				return out != null ? out : "111111111111111";
			} catch (final Exception e) {
				// If getProperty throws, for example with a SecurityException, the last value read
				// before the throw is still returned when it is not null.
				return out != null ? out : "111111111111111";
			}
		}
        /**
         * Returns the body as a String built one byte per char, with no charset decoding, so a
         * byte of 0xE9 becomes char 233. Returns null when the connection or its input stream
         * cannot be opened.
         */
        public String getDataFromUrl(String url) throws IOException
        {
		    StringBuffer buffer = new StringBuffer();
		    InputStream inputStream = null;
		    HttpConnection connection = null;
		    long len=0;
		    int ch = 0; 
            System.out.println("making http conn ="+connection);
		    System.out.println("url is="+url);
		    try
		    {
                  // A failed open leaves connection null. The openInputStream call below then
                  // throws, and that catch returns null.
                  connection = (HttpConnection)Connector.open(url);
		    }catch(Exception e){}
		    try
            {
		    	inputStream = connection.openInputStream();
		    }catch(Exception e){
		    	if (connection != null)
		    		connection.close();
		    	return null;
		    }
		    try
		    {
		    // getLength is -1 when the server sends no Content-Length, which selects the
		    // read-until-end branch below.
		    len = connection.getLength();
		  	int responseCode = connection.getResponseCode();
            // Any status other than 200 throws an IOException, after the finally block has closed
            // the stream and the connection.
            if (responseCode == HttpConnection.HTTP_OK) 
            {
                if(len != -1) 
			    {
                    // Read exactly Content-Length bytes 
                    for(int i = 0; i<len; i++){
                    	// The loop always runs len times. If the stream ends early, the reads that
                    	// return -1 simply append nothing, so a short body gives fewer chars
                    	// without an error.
                    	if((ch=inputStream.read())!= -1){
                    		buffer.append((char)ch); 
                    	}
                    }
				 } 
                else 
                {
				  // Read until the connection is closed.
                	while((ch=inputStream.read())!= -1) 
                       { 
					    len=inputStream.available();
					    buffer.append((char)ch);
					  }
				   }
		      }
            else 
                  throw new IOException("HTTP response code: " + responseCode);
		    }
		    finally
		    {
             // Runs both on success and when the non-200 IOException is thrown, so the caller
             // never has to close anything.
             inputStream.close();
             connection.close();
		    }
             System.out.println("response is="+buffer.toString());
             
             return buffer.toString();
             }
        
 }
       /**
        * Constructing CanvasKey also loads the slides and starts the timer thread, so the
        * slideshow begins before the commands below are added.
        */
       public void addtoUI()
		 {
        imageIndex = 0;
       Mainform = new CanvasKey(this);
       objFit = new Command("Fit For Life",Command.ITEM,1);
        exit = new Command("Exit",Command.CANCEL,2);
		objOvercome = new Command("Overcome The Hurdles",Command.ITEM,3);
		objPlan = new Command("Best Moves",Command.ITEM,4);
		objHeroes = new Command("Fitness Heroes",Command.ITEM,5);
		save = new Command("Save",Command.ITEM,8);
        Mainform.addCommand(objFit);
        Mainform.addCommand(exit);
		Mainform.addCommand(objOvercome);
		Mainform.addCommand(objPlan);
		Mainform.addCommand(objHeroes);
		Mainform.addCommand(save);
         // All of the canvas's commands reach commandAction, which tells them apart by object
         // identity.
         Mainform.setCommandListener(this);

        Display display = Display.getDisplay(this);
        display.setCurrent(Mainform);
		 }
     /**
      * Copies the pixels of image_download into an ARGB int array of width times height entries
      * (176 by 208 gives 36608), has PNG.toPNG encode them, and writes the bytes to location +
      * name + ".png".
      */
     private boolean saveimagedata(String location,String name)
	{
		System.out.println("Imagedownload"+image_download);
		try
		{
			 int imageArray[] = new int[ image_download.getHeight() *  image_download.getWidth()];
			image_download.getRGB(imageArray, 0, image_download.getWidth(), 0, 0, image_download.getWidth(), image_download.getHeight());
			
			        byte[] pngBytes = PNG.toPNG (image_download.getWidth(), image_download.getHeight(), imageArray);
		    	
                    System.out.println("LOCATION:" +location +"NAME:"+name+".png");
		      	System.out.println("H = "+ image_download.getHeight()+"  W=  "+ image_download.getWidth());
		if((location == null) || location.equals("null") || location.equals("")) {
			System.out.println("FILE:" +location);
			   Enumeration drives = FileSystemRegistry.listRoots();
			    String root = (String) drives.nextElement();
				location = "file:///"+root;
		}
       
		 finalRoot = location;
		 System.out.println("FINALROOT:"+finalRoot+"image"+name+"LOCATION:"+location);
		// The file is opened READ_WRITE because create and openOutputStream below both need write
		// access.
		FileConnection m_hFile = (FileConnection)Connector.open(location+name+".png" , Connector.READ_WRITE);
			
		OutputStream os = null;
		try
		{
		// In JSR 75, create throws an IOException if the file already exists. The random number in
		// the name makes a clash with an earlier save unlikely.
		m_hFile.create();
		os = m_hFile.openOutputStream();
			os.write(pngBytes);
		}
		finally
		{
			// os stays null when create or openOutputStream fails, so only a stream that was
			// really opened gets closed; the file connection is closed either way.
			if (os != null)
				os.close();
		m_hFile.close();
		}
		}
                    
		catch (Exception e)
		{
            // Any failure, from pixel reading to the file write, is only recorded in finalRoot;
            // the user is not told.
            finalRoot = finalRoot + " ### "+e.toString();
            
		}
		return false;
	}
    /**
     * Chooses first by the screen the command came from and then by the command. Every content
     * form is built anew each time it opens and emptied when the user goes back, so its text and
     * pictures are never kept between visits.
     */
    public void commandAction(Command command, Displayable displayable)
    {		
        if (displayable == Mainform)
		{
            if (command==objFit)
            {
               
				 // Replacing the field with a new Form means the displayable == FITFORform test
				 // below matches only the copy that is showing now.
				 FITFORform = new Form("FIT FOR LIFE");
				headerText="  Exercise and diet prescription\n  for every decade of your life                      \n\n";
				text1="\r\n Exercise is must for everyone. Different age groups have different fitness needs and levels " +
						"and you should know what is right for you. Proper diet and regular exercise can help you push back the clock of time. We look at how you can stay fit in every stage of your life. \n\n" +
						" Terrific 20s :- In your 20s exercise should be based on four simple concepts: Frequency, Intensity, Time and Type. Emphasis should be on building a strong lower body (legs, core) by cycling and outdoor running; this forms a solid foundation for a fit body. It’s also important to " +
						"maintain a healthy cardio rate through cardio-related exercise. Consuming enough proteins can help avoid injury,” explains Dr. Sameer Joshi.\n\n " +
						"HIM :- Men have the maximum ability to gain muscle, burn fat and recover from workouts when they are around 20,” informs Karan Malhotra, Fitness trainer and owner," +
						" Fitness Freaks. “Testosterone levels peak at 20 and start to decline around 40, therefore men in their 20s can easily achieve the results required to succeed in athletic and body building competitions.” From around 17 till the late twenties our body is naturally primed for growth, he " +
						"says. Most men during this time don’t have too much trouble putting on muscle mass as long as they are getting a decent diet and are doing proper workouts in the gym.                                                   \n\n";
				text2="\r\n HER :- Women need to consolidate their peak bone mass in this age group to reduce future risk of osteoporosis,” says Daniel Foster an international nutrition and exercise expert and co-founder & COO, Stepathlon Lifestyle Pvt. Ltd. To develop strong healthy bones all women must do some type of weight bearing exercise such as walking, jogging, cross training or weight training. \n\n " +

						 " Trendy 30s :- In your 30s decreased testosterone levels and metabolic changes kick in making it more difficult to build muscle mass. Another noticeable change is decreased recovery rate. While you might have been able to do five workouts a week in your 20s now you’ll have to scale that back to three or four. Also, allow yourself slightly more time in between sets to enhance your recovery.\n\n" +
						 " HIM :- The ideal exercise program for a man in this age group is a combination of two types of ‘movement’: structured, such as walking, weight lifting and unstructured, also called ‘incidental’ activity (gardening, household chores, even fidgeting burns loads of calories)." +
						 		"Good dietary habits formed in the 30s can play a major role in sustaining long term health. An ideal diet at this stage is one that centres on dietary fibre. Regularly consume high fibre foods like dark, grainy breads, multigrain dosa, sugar free muesli, pulses like red lentils, channa, toor, urad, and moong dals and a wide variety of vegetables and fruits.                                                \n\n";
				text3="\r\n HER :- For women in this age group calcium and iron continue to play important roles. While calcium can actually reduce iron absorption, it is important to consume these foods, separately if possible. If your source of iron is vegetarian food, a vitamin C rich food like sprouts or orange juice helps increase iron absorption." +
						" An ideal exercise program for women is a combination of incidental and structured activity. Weight bearing exercise is vital to buttress bones and you should aim for at least 30-minutes of activity daily. A straight 30-minute walk is just as effective as three 10-minute walks. Since women have lesser muscle than men to start with, and also lose it faster, weight training becomes all the more critical in the 30s, to prevent that padding of fat. \r\n" ;
				FITFORform.append(headerText);
				 // back1 is recreated for each form that opens. The back branches compare against
				 // the newest back1, which is the one on the form being shown.
				 back1 = new Command("back",Command.BACK,1);
                try 
				{
					// load the images from the JAR
					image1 = Image.createImage("/fit1.jpg");
					image2 = Image.createImage("/fit2.jpg");
					image3 = Image.createImage("/fit3.jpg");
					
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				// Clearing this while a sub-form is shown makes repaintIfShown skip repaints. The
				// timer thread still advances imageIndex, so the slideshow has moved on when the
				// user comes back.
				isfirstform=false;
				 FITFORform.addCommand(back1);
                 FITFORform.setCommandListener(this);
				 // The order of the appends sets the layout: the header, then picture, text,
				 // picture, text, picture, text.
				 FITFORform.append(image1);
				 FITFORform.append(text1);
				 FITFORform.append(image2);
				 FITFORform.append(text2);
				 FITFORform.append(image3);
				 FITFORform.append(text3);
				 Display.getDisplay(this).setCurrent(FITFORform);
				
			}
			else if (command==objOvercome)
			{
				
				 // Built the same way as Fit For Life: a new form, new text, three pictures, and
				 // back1 recreated.
				 OVERCOMEform=new Form("OVERCOME THE HURDLES"); 
				 headerText="  Factor that can trip your fitness\n   plans and how to tacle them                                 \n\n";
				 text1="\r\n You may be willing to work for the body you want but there are numerous demands on your time and resources that leave " +
						 "you no time to hit the gym. Plus modern lifestyle makes staying fit an uphill task. What are the " +
						 "factors that can trip your fitness plans and how do you work around them?\n\n" +
						 " Too much sitting :- Sitting behind the desk all day increases the perils of being obese, which in turn makes you prone to high cholesterol, " +
						 "high BP, heart disease, diabetes, etc. To start the journey towards being fit, address the project exactly the way you would with " +
						 "the ones that your boss hands down: Write a ‘to do’ list, setting your chores and goals for the day.\n\n" +
						" Going overboard :-  Attempting too much too soon is the surest way to abort your fitness effort early. Start small, " +
						"set achievable goals like getting at least 15 mins of exercise daily instead of aiming for 90 mins straight away. " +
						"Swap high sugar drinks like cola or cold drinks with water.      \n ";
						 text2="\r\n Snacking :- Noshing in front of the TV or computer is a bad habit as you tend to eat more this way. If you can’t drop it, " +
						 "stock up on low cal low fat snacks like kurmura, cucumber and carrot wedges for mindless munching." +
						 " One way to cut down the time you spend in front of the TV and computer is scheduling active outings with your partner or friends.\n\n" +
						 "Tip :- Don’t adopt the all-or-nothing mentality. Ideally you should avoid breaking your routine and " +
						 "becoming sedentary again because once you stop exercising you will eventually lose the benefits you gained from exercise. " +
						 "But all of us go through periods when sloth seems so much more attractive than the promise of a fit body." +
						 " If you fall off the fitness wagon once in a while, don’t castigate yourself for your “weak willpower.” Just pick yourself up " +
						 "from where you left off and start all over again.  \n\n" +
						 "Night shifts :- People who work in shifts, especially night shifts, are prone to a number of health problems, " +
						 "including sleep disorders, fatigue, heart disease, high blood pressure, gastrointestinal upsets, chronic fatigue, " +
						 "excessive sleepiness and difficulty in sleeping. Shift workers are also likely to gain weight because of bad eating habits, " +
						 "odd hours and lack of exercise. They are more prone to depression and are more likely to view their jobs as stressful. " +
						 "They also consume more tea or coffee, believing it will help them stay alert. \n\n" +
						 "Tip :- If working in shifts is unavoidable, try to stay active while awake." +
						 " For undisturbed sleep during the day, darken the room by drawing the curtains and try to minimize external noise.                                                                   \n\n";
						 text3="\n\n Stress :- Stress triggers your body to release cortisol, which can cause you to gain weight or have trouble maintaining it " +
						 "even on a strict diet plan. It has been noticed that stress actually disturbs your metabolism and makes you reach " +
						 "for high fat foods, salt and sugar. And surrendering to these cravings can increase your weight. Stress also affects blood sugar levels " +
						 "which can cause mood swings and trigger cravings for more unhealthy food.\n\n"
						 +" Tip :- Though a little bit of stress is good to get your job done, if it starts dominating your mind and personality then it needs to be reined in. " +
						 "For starters, get to the root of your stress. For example, if your tendency to procrastinate " +
						 "is causing deadline anxiety, list out the tasks to be done so that you can address each one in a timely manner." ;
                          // Cleared before the form is shown, so the timer stops repainting the
                          // hidden canvas.
                          isfirstform=false;
				 OVERCOMEform.append(headerText);
				 back1 = new Command("back",Command.BACK,1);
				 try 
				 {
					 // load the images from the JAR
					 image1 = Image.createImage("/overcome1.jpg");
					 image2 = Image.createImage("/overcome2.jpg");
					 image3 = Image.createImage("/overcome3.jpg");									
				 } 
				 catch (IOException e) 
				 {
					 e.printStackTrace();
				 }
				
				 OVERCOMEform.addCommand(back1);
                 OVERCOMEform.setCommandListener(this);
				 OVERCOMEform.append(image1);
				 OVERCOMEform.append(text1);
				 OVERCOMEform.append(image2);
				 OVERCOMEform.append(text2);
				 OVERCOMEform.append(image3);
				 OVERCOMEform.append(text3);
				 Display.getDisplay(this).setCurrent(OVERCOMEform);
				 
			}
			else if (command ==  objPlan)        
             {               
				 
                    // Each of the six sections is a heading string followed by two pictures, with
                    // text7 as a spacer line between them.
                    planforform =new Form("Best Moves");
					 headerText="  The best moves for toned chest,\n   back, legs, abs, biceps and triceps\n\n ";
					 text1="1. BACK                                                                        \n\n";
					 text2=" \n2. CHEST                                                                       \n\n";
					 text3=" \n3. ABS                                                                       \n\n";
					 text4=" \n4. LEGS                                                                          \n\n";
					 text5=" \n5. BICEPS                                                                          \n\n";
					 text6=" \n6. TRICEPS                                                                       \n\n";
					 text7="                                                               ";
					 // Cleared here as well, so the hidden canvas gets no repaints while this long
					 // form is open.
					 isfirstform=false;
				 planforform.append(headerText);
				 back1 = new Command("back",Command.BACK,1);
				 try 
				 {
					 // load the images from the JAR
					 image1 = Image.createImage("/back1.jpg");
					 image2 = Image.createImage("/back2.jpg");
					 image3 = Image.createImage("/chest1.jpg");
					 image4 = Image.createImage("/chest2.jpg");
					 image5 = Image.createImage("/abs1.jpg");
					 image6 = Image.createImage("/abs2.jpg");
					 image7 = Image.createImage("/legs1.jpg");
					 image8 = Image.createImage("/legs2.jpg");
					 image9 = Image.createImage("/biceps1.jpg");
					 image10 = Image.createImage("/biceps2.jpg");
					 image11 = Image.createImage("/triceps1.jpg");
					 image12 = Image.createImage("/triceps2.jpg");
					
				 } 
				 catch (IOException e) 
				 {
					 e.printStackTrace();
				 }
                    planforform.addCommand(back1);
                    planforform.setCommandListener(this);
					 // The heading comes before its pictures, unlike the other forms. For the back
					 // section the order is text1, image1, text7, image2.
					 planforform.append(text1);
					 planforform.append(image1);
					 planforform.append(text7);
					 planforform.append(image2);
					 planforform.append(text2);
					 planforform.append(image3);
					 planforform.append(text7);
					 planforform.append(image4);
					 planforform.append(text3);
				     planforform.append(image5);
					 planforform.append(text7);
				     planforform.append(image6);
					 planforform.append(text4);
				     planforform.append(image7);
					 planforform.append(text7);
					 planforform.append(image8);
					 planforform.append(text5);
					 planforform.append(image9);
					 planforform.append(text7);
				     planforform.append(image10);
					 planforform.append(text6);
					 planforform.append(image11);
					 planforform.append(text7);
					 planforform.append(image12);
                    Display.getDisplay(this).setCurrent(planforform);
              
             }
			else if (command == objHeroes)
			{
				   
				 // This form shows its stories in the order text1, text2, text3, so the dance
				 // story comes before the daily exercise story.
				 FITNESSHEROESform = new Form("FITNESS HEROES");
				headerText="  Men and women who overcame \n  inertia, boredom, hectic work \n  schedules and more to stay in\n   peak form!                                                                            \n\n";
				text2="\r\n Daily exercise is a must\n\n" +
					"Debina Bonnerji, who plays Sita on NDTV Imagine’s Ramayan, got enamoured by the glam world " +
						"when Sushmita Sen won the Miss Universe title. The Kolkatta girl groomed herself to look good, took special care of her skin and fitness, and kept abreast of fashion trends." +
					" Now this has become habit. Talking about her exercise routine Debina says, “I go to the gym daily. When my shooting schedule is packed and I can’t make it, " +
					"I run at the location for half an hour before my makeup. My diet is very simple. I start my day with a cup of green tea and fruit juice. I eat every three hours and drink a lot of water!”" +
					"Debina believes in taking advantage of the fitness and flexibility of her youthful body: “This is the best time to do your homework and prepare your body for tomorrow," +
					" so exercise is very important at this stage.” With her lifestyle she doesn’t have to put a lot of effort to eat healthy. “I have trained myself not to be tempted by fried foods." +
					" Now when I smell food being fried I feel nausea. So this is a blessing for me. I know I am off an unhealthy habit.”" +
					"Debina trusts her trainer and takes protein supplements as recommended by her. “I take protein powder. Anything else causes indigestion. " +
					"I don’t see any harm if you are not having it in excess,” says the actor.                                              \n\n";

				text1="\r\n Dance your way to health        \n\n" +
					"Five years ago when Sri Lankan beauty Gamya Wijayadasa was preparing for the prestigious Miss World title she took up gym training and since then" +
					" this former Miss Sri Lanka has been following a strict exercise routine to keep her muscles toned and body in shape. Now that Gamya has shifted base" +
					" to Mumbai to pursue a career in Bollywood it is even more important to look her best. She visits the gym 5 to 6 days a week to lift weights." +
					" “I work out a different body part each day and devote 30 minutes to cardio activity."   +
					" To vary her routine she sometimes takes in dance classes. “I’ve been dancing for the past 15 years, and it has helped me to stay slender."   +
					" Pilates and Spinning are her other choices to stay fit. After her work out Gamya has a zero carb whey protein shake as advised by her trainer Nuwan Perera,"   +
					" who she says, helped define her curves.                                                           \n\n";

				text3="\r\nResults follow regularity \n\n" +
					"One look at Arun Mehra, and you know he takes his gym sessions very seriously. At 51, Mehra’s strapping physique puts many of his contemporaries to shame."   +
					" “Looking good and being presentable has always been a priority. I deal in modular kitchens where everyday meetings are an inevitable part of life."   +
					" Plus, as joints and muscles get weak with age, I have to prepare myself for the road ahead. And what better way to achieve that than making fitness a way of life?”" +
					" argues Mehra, who has been weight training for the past 7 years. Mehra follows a one-body-part-a-day routine and works out 6 days a week."   +
					" “This gives each muscle group enough time for rest and recovery. Plus I sneak in a swim or two and try to fit a 30-min walk to shock my body out of a workout rut and get some variation in the routine,” he reveals." +
					"So does he ever give in to laziness? “Not really, unless I am traveling or on vacation, in which case I return within a week to make up for lost time."   +
					" Exercise is fun if you enjoy it. Plus, you have to be regular if you want solid results,” he quips."   +
					" Mehra tries to have balanced meals which is mostly methi roti, sprouts, curd, and rajma."   +
					" “For a long time I used to take the supplement On by Ultimate. But these days I am into natural lean proteins like grilled chicken." +
					" I also have 4 boiled eggs daily.” "  ;
                         
				isfirstform=false;
				FITNESSHEROESform.append(headerText);
			    back1 = new Command("back",Command.BACK,1);
			 
				try 
				{
					// load the images from the JAR
					image2 = Image.createImage("/fitnes1.jpg");
					image1 = Image.createImage("/fitnes3.jpg");
					image3 = Image.createImage("/fitnes2.jpg");									
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				
                FITNESSHEROESform.addCommand(back1);
                FITNESSHEROESform.setCommandListener(this);
				FITNESSHEROESform.append(image1);
				FITNESSHEROESform.append(text1);
				FITNESSHEROESform.append(image2);
				FITNESSHEROESform.append(text2);
				FITNESSHEROESform.append(image3);
				FITNESSHEROESform.append(text3);
				 Display.getDisplay(this).setCurrent(FITNESSHEROESform);
               
			}
			else if(command ==  exit)
			{
					// Builds a new shared table with the same settings as at start, except that
					// the end template is used.
					configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", "3500");
				configHashTable.put("viewMandatory", "true");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");
				
				VservManager vservManager = new VservManager(this, configHashTable);
				// Ending the app is left to showAtEnd; this method calls neither destroyApp nor
				// notifyDestroyed.
				vservManager.showAtEnd();
				
			    return;

			}
			else if(command == save)
			{
				
			try{ 
					// Copies the slide at imageIndex at the moment Save is chosen. The timer may
					// advance the index straight afterwards, but the copy keeps this slide.
					image_download = Image.createImage(image[imageIndex]);
					
					System.out.println("DOWNLOAD_IMAGE"+image_download);
					String location = FileSystemRegistry.listRoots().nextElement().toString();
					
					// This replaces the root read on the line above. If the photos property is not
					// set, location becomes null and saveimagedata falls back to the first root.
					location = System.getProperty("fileconn.dir.photos");
					Random rnd = new Random();
					
					finalRoot = location;
					// Math.abs leaves Integer.MIN_VALUE negative, so that one draw gives the name
					// "-2147483648".
					fileName = Math.abs(rnd.nextInt())+"";
					saveimagedata(location,fileName);
					
					System.out.println("saveImage"+image_download);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}  
				 
			}
        }
		else if(displayable == FITFORform)  
		{
            // deleteAll drops the pictures and text of the closed form. The flag is set again
            // before the canvas returns, so the timer's next repaint draws it.
            if(command == back1)
			{
				FITFORform.deleteAll();
				isfirstform=true;
				 Display.getDisplay(this).setCurrent(Mainform);
				}
		}
		else if(displayable == OVERCOMEform)  
		{
            if(command == back1)
			{
				OVERCOMEform.deleteAll();
				isfirstform=true;
				 Display.getDisplay(this).setCurrent(Mainform);
				}
		}
      
        else if(displayable == FITNESSHEROESform)  
		{
            if(command == back1)
			{
				FITNESSHEROESform.deleteAll();
				isfirstform=true;
				 Display.getDisplay(this).setCurrent(Mainform);
				}
		}
        else if(displayable ==  planforform)  
		{
            if(command == back1){
                 planforform.deleteAll();
				 isfirstform=true;
				 Display.getDisplay(this).setCurrent(Mainform);
				}
		}
}
        /**
	 * Vserv code starts here
	 */
	static boolean isStartInstanceRunning;
	static Hashtable configHashTable;

    /**
     * The canvas draws image[imageIndex] full screen. The left and right keys step the index, and
     * a Threadimage started in the constructor advances it every five seconds.
     */
    static class CanvasKey extends Canvas  
	{
        final FitForLife app;  
        public CanvasKey(FitForLife app)
		{
            this.app = app;
            // Resets the index before loading, so the first paint always shows the splash picture
            // at position 0.
            app.imageIndex = 0;
            try 
			{
                // If any picture fails to load, the catch prints the error and the entries after
                // it stay null, but the timer thread below still starts.
                app.image=new Image[8] ;
				app.image[0] = Image.createImage("/splash.jpg");
                app.image[1] = Image.createImage("/1.jpg");
                app.image[2] = Image.createImage("/2.jpg");
                app.image[3] = Image.createImage("/3.jpg");
                app.image[4] = Image.createImage("/4.jpg");
                app.image[5] = Image.createImage("/6.jpg");
               	app.image[6] = Image.createImage("/9.jpg");
				app.image[7] = Image.createImage("/10.jpg");
                // Overwrites image_download with a JAR picture, so until the first Save it holds
                // this picture rather than a slide.
                app.image_download = Image.createImage("/8.jpg");
			
		      } 
              catch (Exception e)
              {
                 System.out.println("exception is here "+e);
              }
		      // The thread starts inside the constructor. isfirstform is still false until
		      // startMainApp sets it, so the first ticks advance the index without repainting.
		      Threadimage objThreadimage =  new Threadimage(this);
              objThreadimage.start();    
            }

		    public void paint(Graphics g)
            {
              int w = getWidth();
			  int h = getHeight();
	          // Filling the whole canvas white first stops a smaller slide from leaving parts of
	          // the previous one visible.
	          g.setColor(0x00ffffff);
	          g.fillRect(0, 0, w, h);
			  // The anchor pins the image's top-left corner to the canvas origin.
			  g.drawImage(app.image[app.imageIndex], 0, 0, Graphics.TOP | Graphics.LEFT);
		    }
            protected void keyPressed(int keyCode) 
			{
			 // getGameAction turns device key codes into LEFT and RIGHT. Any other key does not
			 // move the slide but still leads to the repaint below.
			 int gameAction = getGameAction(keyCode);
			 switch (gameAction) 
			 {
				 case Canvas.LEFT:
                 setbackimages();
				 break;
                  case Canvas.RIGHT:
                  setimages();
				 break;
		        default:
			    break;

		    }
			repaint();
            }
            /**
             * Forward wraps from 7 back to 1, so the splash at 0 appears only until the first
             * step: 0 goes to 1, 6 to 7, and 7 to 1.
             */
            public synchronized void setimages()
            {    
               if(app.imageIndex == 7){
                  app.imageIndex = 1;
				
			   }else{
			     
			      app.imageIndex = app.imageIndex + 1;
			   }
             }
            public synchronized void setbackimages()
            {    
                // Backward wraps from 1 to 7, and from the splash at 0 to 7 too.
                if(app.imageIndex <= 1){
                  app.imageIndex = 7;
				
			   }else{
			     
			      app.imageIndex = app.imageIndex - 1;
			   }
            }
            /**
             * Called from the timer thread, which reads the flag without locking; the key handler
             * repaints directly instead.
             */
            public void repaintIfShown()
            {
			    if(app.isfirstform)
                repaint();
            }           
       // Repaints the main canvas and advances the slideshow every 5 seconds
       public static    class Threadimage extends Thread 
        {
          final CanvasKey canvas;
          public Threadimage(CanvasKey canvas)
          {
            this.canvas = canvas;
          }
         /**
          * The loop never ends. An interrupted sleep is printed and the loop goes on, so the
          * thread runs until the VM stops.
          */
         public void run()
         {
              while(true)
              {
                 try 
				 {
                  
						Thread.sleep(5000);
                
			      } catch (Exception e) { e.printStackTrace();}
				// repaint only queues a paint. setimages runs right after it, so which slide gets
				// drawn depends on whether paint runs before or after the index changes.
				canvas.repaintIfShown();
                           
				canvas.setimages();
							 
			 }
			
	    }
    }
    }
	/**
	 * True while the canvas is the shown screen; the main start and every back command set it, and
	 * every form that opens clears it.
	 */
	boolean isfirstform;
}
