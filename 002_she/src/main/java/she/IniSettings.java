package she;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;
import java.util.logging.Logger;

import she.exception.SHEException;

/**
 * Class for direct loading, Manipulating & saving settings.<br>
 * Maintains a one-to-one correspondence with she.ini.<br><br>
 * 
 * This class loads the properties from she.ini when it is instantiated.<br>
 * Getters return the values of the settings in she.ini.<br>
 * Setters modify the property value then immediately save the value in she.ini.
 */
public class IniSettings {
	
	private static IniSettings instance;
	private Properties properties;
	private String basePath;
	private boolean useUserHome;
	
	/**
	 * These strings must match the key names in she.ini exactly; requireProperty throws when a key
	 * is absent.
	 */
	private String combustionsScaleKey = "combustionsScale";
	private String resolutionXKey = "resolutionX";
	private String resolutionYKey = "resolutionY";
	private String fullscreenKey = "fullscreen";
	private String volumeMusicKey = "volumeMusic";
	private String volumeSoundKey = "volumeSound";
		
	/**
	 * basePath becomes either "" or "/sub", so it can be joined directly before "/she.ini". For
	 * example "/music/" becomes "music", then "/music"; an empty path stays "".
	 */
	private IniSettings(boolean useUserHome, String basePath){
		this.useUserHome = useUserHome;
		this.basePath = basePath;
		/*
		 * Strip leading forward slash. Used in trimming against the already added leading forward slash.
		 * This is so unspecified sub-directories work as well as specified ones.
		 */
		if(this.basePath.startsWith("/")){
			this.basePath = this.basePath.substring(1);
		}
		
		/*
		 * Strip trailing forward slash.
		 */
		if(this.basePath.endsWith("/")){
			this.basePath = this.basePath.substring(0, this.basePath.length()-1);
		}
		
		// 	Remove white space
		this.basePath = this.basePath.trim();
		
		/*
		 * If anything is specified for sub-directories, add leading forward slash.
		 * This makes sure that "path" and "/path" both work. 
		 */
		if(!this.basePath.equals("")){
			this.basePath = "/"+this.basePath;
		}
		
		/*
		 * load the properties.
		 */
		properties = loadProperties();		
	}
	
	/**
	 * Only one call is allowed; a second call throws SHEException.
	 */
	public static void init(boolean useUserHome, String basePath){
		if(instance == null){
			instance = new IniSettings(useUserHome, basePath);
		} else {
			throw new SHEException("SHEINI instance already exists!");
		}
	}
	
	/**
	 * Returns null until init has run.
	 */
	public static IniSettings getInstance(){
		return instance;
	}
	
	/**
	 * Saves the loaded properties in she.ini.
	 * @see java.util.Properties#store(OutputStream, String)
	 */
	private void saveProperties(){
		// Writes to the location the loader would choose. In user home, missing directories are
		// created first. Otherwise the classpath sub-directory is used, then the classpath root.
		// The whole file is rewritten from the in-memory properties.
		try {
			FileOutputStream fos = null;
			if(useUserHome){
				String path = System.getProperty("user.home");
				File dir = new File(path+basePath+"/");
				if(!dir.exists()){
					dir.mkdirs();
				}
				File file = new File(path+basePath+"/she.ini");
				fos = new FileOutputStream(file);
			} else {
				// The resource URI is turned into a file path, so this only works when she.ini is
				// a plain file on disk.
				if(getClass().getResource(basePath+"/she.ini") != null){
					URI uri = getClass().getResource(basePath+"/she.ini").toURI();
					fos = new FileOutputStream(uri.getPath());
				} else if(getClass().getResource("/she.ini") != null){
					URI uri = getClass().getResource("/she.ini").toURI();
					fos = new FileOutputStream(uri.getPath());
				} else {
					throw new SHEException("INI file not found in local directory");
				}
			}
			try {
				properties.store(fos, null);
			} finally {
				fos.close();
			}

		} catch (Exception e){
			throw new SHEException("Exception thrown during saving INI file.", e);
		}
	}
		
	/**
	 * Loads all properties from she.ini
	 * @see java.util.Properties#load(java.io.InputStream)
	 * @return Properties in she.ini
	 */
	private Properties loadProperties(){
		// With useUserHome and no file there, settings come from the classpath copy. The next save
		// then creates the user-home copy, which later loads use. Any failure is rethrown as
		// SHEException.
		try{
			FileInputStream fis = null;
			if(useUserHome){
				String path = System.getProperty("user.home");
				File file = new File(path+basePath+"/she.ini");
				if(file.exists()){
					fis = new FileInputStream(file);
				} else {
					Logger.getLogger("main").severe("'she.ini' not found in 'user.home'. Searching for local 'she.ini'.");
					fis = openLocalIni();
				}
			} else {
				fis = openLocalIni();
			}

			Properties props = new Properties();
			try {
				props.load(fis);
			} finally {
				fis.close();
			}
			return props;
		} catch(Exception e){
			throw new SHEException("Exception thrown during loading INI file.", e);
		}
	}
	
	/**
	 * The sub-directory copy wins over the root copy. If neither exists, this throws the unchecked
	 * SHEException, not FileNotFoundException.
	 */
	private FileInputStream openLocalIni() throws FileNotFoundException, URISyntaxException{
		FileInputStream fis = null;
		if(getClass().getResource(basePath+"/she.ini") != null){
			URI uri = getClass().getResource(basePath+"/she.ini").toURI();
			Logger.getLogger("main").info("'she.ini' found in local sub-directory '/"+basePath+"'");
			fis = new FileInputStream(uri.getPath());
		} else if(getClass().getResource("/she.ini") != null){
			URI uri = getClass().getResource("/she.ini").toURI();
			Logger.getLogger("main").info("'she.ini' found in local directory");
			fis = new FileInputStream(uri.getPath());
		} else {
			Logger.getLogger("main").severe("INI file not found in local directory");
			throw new SHEException("INI file not found in local directory");
		}
		return fis;
	}
	
	/**
	 * Requires that a specified property is loaded properly from she.ini with a valid name & value.
	 * @see java.util.Properties#getProperty(String)
	 * @param key property name
	 */
	private void requireProperty(String key){
		// This checks presence only. A present but malformed number still fails later in the
		// getter's parse call with NumberFormatException.
		if(properties.getProperty(key) == null){
			throw new SHEException("Property '"+key+"' not found!");
		}
	}
	
	/**
	 * Returns the specified scale of combustions as a float
	 */
	public final float getCombustionsScale(){
		requireProperty(combustionsScaleKey);
		return Float.parseFloat(properties.getProperty(combustionsScaleKey));
	}
	
	/**
	 * Returns the horizontal resolution as an int
	 */
	public final int getResolutionX (){
		requireProperty(resolutionXKey);
		return Integer.parseInt(properties.getProperty(resolutionXKey));
	}
	
	/**
	 * Returns the vertical resolution as an int
	 */
	public final int getResolutionY(){
		requireProperty(resolutionYKey);
		return Integer.parseInt(properties.getProperty(resolutionYKey));
	}
	
	/**
	 * Determines whether the User has specified fullscreen
	 */
	public final boolean isFullscreen(){
		requireProperty(fullscreenKey);
		// Any value other than "true", ignoring case, reads as false.
		return Boolean.parseBoolean(properties.getProperty(fullscreenKey));
	}
	
	/**
	 * Sets the user's fullscreen preference
	 * @param fullscreen true if fullscreen, false for windowed mode
	 */
	public final void setFullscreen(boolean fullscreen){
		// Setters never add a key; it must already be in the loaded file.
		requireProperty(fullscreenKey);
		properties.setProperty(fullscreenKey, String.valueOf(fullscreen));
		// Every setter rewrites the whole file at once.
		saveProperties();
	}
	
	/**
	 * Returns the User's saved music volume preference
	 */
	public final float getVolumeMusic(){
		requireProperty(volumeMusicKey);
		return Float.parseFloat(properties.getProperty(volumeMusicKey));
	}
	
	/**
	 * Sets the user's music volume preference
	 * @param volumeMusic
	 */
	public final void setVolumeMusic(float volumeMusic){
		requireProperty(volumeMusicKey);
		properties.setProperty(volumeMusicKey, String.valueOf(volumeMusic));
		saveProperties();
	}
	
	/**
	 * Returns the User's saved sound volume preference.<br>
	 */
	public final float getVolumeSound(){
		requireProperty(volumeSoundKey);
		return Float.parseFloat(properties.getProperty(volumeSoundKey));
	}
	
	/**
	 * Sets the user's sound volume preference
	 * @param volumeSound
	 */
	public final void setVolumeSound(float volumeSound){
		requireProperty(volumeSoundKey);
		properties.setProperty(volumeSoundKey, String.valueOf(volumeSound));
		saveProperties();
	}
}
