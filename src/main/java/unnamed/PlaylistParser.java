/*
 * Downloads an HLS master playlist and stores one variant URL per bandwidth tier in a DrmInfo; any
 * failure is swallowed, leaving a partly filled DrmInfo, or null if it fails before one is made.
 */
package unnamed;

import com.m1905.go.bean.DrmInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlaylistParser {
	public static DrmInfo parseDrmInfo(String playlistUrl) {
		DrmInfo drmInfo = null;
		BufferedReader reader = null;
		try {
			long bandwith = 0;
			URL sourceUrl = new URL(playlistUrl);
			HttpURLConnection urlc = (HttpURLConnection) sourceUrl.openConnection();
			reader = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
			String line;
			drmInfo = new DrmInfo();
			while ((line = reader.readLine()) != null) {
				if(line.startsWith("#EXT-X-STREAM-INF:PROGRAM-ID=1")){
					// Text after the last '=' of a stream-info line is read as the bandwidth for
					// the next .m3u8 line.
					String bandwithStr = line.substring(line.lastIndexOf("=")+1).trim();
					bandwith = NumberParser.parseLong(bandwithStr);
				} else if(line.length() > 0 && line.endsWith(".m3u8")) {
					// Below 500000 sets the soon URL, below 800000 the HD URL, otherwise the SD
					// URL; e.g. 600000 sets HD, and a later variant in a tier overwrites an
					// earlier one.
					if(bandwith < 500000) {
						if (line.startsWith("http")){
							drmInfo.setSoonUrl(line.trim());
						} else if(line.endsWith(".m3u8")){
							// Relative paths are joined to the playlist URL up to and including
							// its last '/'.
							drmInfo.setSoonUrl(playlistUrl.substring(0,(playlistUrl.lastIndexOf("/")+1)) + line.trim());
						}
					} else if(bandwith < 800000){
						if (line.startsWith("http")){
							drmInfo.setHdUrl(line.trim());
						} else if(line.endsWith(".m3u8")){
							drmInfo.setHdUrl(playlistUrl.substring(0,(playlistUrl.lastIndexOf("/")+1)) + line.trim());
						}
					} else{
						if (line.startsWith("http")){
							drmInfo.setSdUrl(line.trim());
						} else if(line.endsWith(".m3u8")){
							drmInfo.setSdUrl(playlistUrl.substring(0,(playlistUrl.lastIndexOf("/")+1)) + line.trim());
						}
					}
				}
			}
		}
		catch (Exception e)
		{

		}
		finally
		{
			if (reader!=null) try {reader.close();} catch (Exception e) {}
		}
		return drmInfo;
	}
}
