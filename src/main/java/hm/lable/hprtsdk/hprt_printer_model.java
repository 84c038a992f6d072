/*
 * Wraps a native printer-model library behind Java methods that turn any Java exception into -999.
 * The library loads once, when the class is first initialized. The name and id property queries
 * read into a 500-byte scratch buffer. Only on a zero return do they copy the reported number of
 * valid bytes into the caller's array.
 */
package hm.lable.hprtsdk;

public class hprt_printer_model {

	 static{
	        System.loadLibrary("hprt_printer_model"); // loads libhprt_printer_model.so
	 }
	 
	public native int hprt_printer_model_get_info_by_name_wrap(String printer_model_name, int[] pstatus,int[] pprinter_id);
	public native int hprt_printer_model_name_get_property_wrap(String printer_model_name, int type, int[] pprinter_id,byte[] out_value,int out_value_sz,int[] valid_value_sz);
	public native int hprt_printer_model_id_get_property_wrap(int printer_id, int type, int[] pprinter_id,byte[] out_value,int out_value_sz,int[] valid_value_sz);
	/**
	 * Handed to the native call as out_value_sz, so the native side is told it has 500 bytes to
	 * write into.
	 */
	int bufferSize= 500;
	public int hprt_printer_model_get_info_by_name(String printer_model_name, int[] pstatus, int[] pprinter_id){
		int result = -999;
		try{
			 result = hprt_printer_model_get_info_by_name_wrap(printer_model_name,pstatus,pprinter_id);
		}catch(Exception ex){
			result = -999;
		}
		return result;
	}
	
	public int hprt_printer_model_name_get_property(String printer_model_name, int type, int[] pprinter_id,byte[] out_value){
		int result = -999;
		try{
			byte[] targetArray = new byte[bufferSize];
			 int[] valid_value_sz =new int[1];
			 // The caller's pprinter_id is not passed on; a throwaway one-element array receives
			 // the id instead.
			 result = hprt_printer_model_name_get_property_wrap(printer_model_name, type, new int[1], targetArray, targetArray.length, valid_value_sz);
			 if(0==result){
				 byte[] targetArraycopy = new byte[valid_value_sz[0]];
				 for(int i=0; i < targetArraycopy.length;i++){
					 // Copies valid_value_sz[0] bytes, so out_value must hold at least that many.
					 // For example, 12 valid bytes into an 8-byte array throws
					 // ArrayIndexOutOfBoundsException, which is caught and turns result into -999.
					 out_value[i] = targetArray[i];
				 }
			 }
		}catch(Exception ex){
			result = -999;
		}
		return result;
	}
	
	public int hprt_printer_model_id_get_property(int printer_id, int type, int[] pprinter_id,byte[] out_value, int[] valid_value_sz){
		int result = -999;
		try{
			byte[] targetArray = new byte[bufferSize];
			 int[] valid_value_sz1 =new int[1];
			 result = hprt_printer_model_id_get_property_wrap(printer_id, type, new int[1], targetArray, targetArray.length, valid_value_sz1);
			 if(0==result){
				 // The valid length reaches the caller only on success; on failure the caller's
				 // valid_value_sz keeps its earlier value.
				 valid_value_sz[0] = valid_value_sz1[0];
				 byte[] targetArraycopy = new byte[valid_value_sz1[0]];
				 for(int i=0; i < targetArraycopy.length;i++){
					 out_value[i] = targetArray[i];
				 }
			 }
		}catch(Exception ex){
			result = -999;
		}
		return result;
	}
}
