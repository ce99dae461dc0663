/*
 * Fetches a page description from the server on a worker thread and shows it either as HTML in a
 * WebView or as native modules inside a ScrollView, whichever the response carries. onCreate reads
 * the DynaID and ActionParam extras and builds MainLayout, which wires the views and touch
 * handling, configures the WebView through WebViewInit, shows a spinner and starts loadContent.
 * The worker and the UI thread share modulePage and the isLoading flag, which keeps a second load
 * from starting while one is running. ReloadAll and the error dialog's retry run the same loader
 * again, and onActivityResult maps child results to closing, reloading or returning to the main
 * activity.
 */
package cn.ralrotra.client168650.modulepage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client168650.BaseActivity;
import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.MyApplication;
import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.main;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionInfo;
import unnamed.ActionType;
import unnamed.AppHelper;
import unnamed.BackgroundImageLoader;
import unnamed.DynaPageData;
import unnamed.HttpFileDownloader;
import unnamed.LoginSession;
import unnamed.PageFinishedTracker;

public class ModulePageActivity extends BaseActivity {

	/**
	 * Written by the loader thread and read only inside the runnable it posts, so the UI shows the
	 * page that the same load fetched.
	 */
	DynaPageData modulePage;
	ModulePageLayout modulePageLayout;
	
	ProgressDialog progressDialog;  

	ScrollView scrollView;
	WebView webView;
	
	/**
	 * Both handlers are built while the activity is constructed on the main thread, so they bind
	 * to its looper and whatever is posted to them runs on the UI thread; mHandler carries page
	 * results and loadHandler carries the error dialog.
	 */
	Handler loadHandler=new Handler();
	Handler mHandler=new Handler();	
	/**
	 * Set when a load starts and cleared by the native-module branch, by onPageFinished for HTML
	 * pages, or on failure; while it is true, loadContent and ReloadAll do nothing.
	 */
	boolean isLoading=false;

	/**
	 * Both keep their defaults, 0 and null, when the intent has no extras; a null ActionParam adds
	 * nothing to the request.
	 */
	int DynaID;
	String ActionParam;
	/**
	 * When true, the page sits inside ContentActivityGroup and drives that group's shared menu bar
	 * instead of showing its own title bar.
	 */
	boolean InnerMode=false;
	
		
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Statistics hook chosen by a string resource: "2" routes lifecycle calls to AppHelper,
		// and onPause and onResume also use NdAnalytics sessions for "1".
		if(getString(R.string.StatModuleType).equals("2"))
			AppHelper.onCreate(this);
		
		
		MyApplication.activityManager.addActivity(this);
			
		if(getIntent().getExtras()!=null){
			DynaID=getIntent().getExtras().getInt("DynaID");
			ActionParam=getIntent().getExtras().getString("ActionParam");
		}
		
		// Must come after the extras are read, because building MainLayout immediately starts the
		// load that uses DynaID and ActionParam.
		mainview.removeAllViews();
		mainview.addView(new MainLayout(ModulePageActivity.this,this));
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 60234 is handled, and unknown result codes fall through silently.
        // Codes 7 and 8 combine CLEAR_TOP with SINGLE_TOP, so an existing main activity is brought
        // forward and gets the intent through onNewIntent instead of being recreated; 8 also asks
        // it to reload.
        switch (requestCode) {
            case 60234:
            	switch (resultCode) {
                case 1://EXIT:
                    this.finish();
                    break;
                case 2://RELOAD:
                	this.ReloadAll();
                    break;
                case 6://SLIP:
                	// Passing result 2 back lets the calling page react before this one closes.
                	setResult(2);
                	this.finish();
                    break;
                case 7://LOGIN:
                	Intent mainIntent =new Intent(this,main.class);				  
                	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                	mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
                	this.startActivity(mainIntent);
                    
                    break;
                case 8://LOGOUT:
                	Intent homeIntent =new Intent(this,main.class);				  
                	homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                	homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            		homeIntent.putExtra("RELOAD", true);
                	this.startActivity(homeIntent);
                    break;
            }
                break;
        }
    }    
	
	/**
	 * Inflates the page layout into itself, then sets up touch handling for the chosen mode;
	 * creating it is what shows the spinner and starts the first load.
	 */
	class MainLayout extends RelativeLayout{

		@SuppressLint("SetJavaScriptEnabled") public MainLayout(final ModulePageActivity activity, Context context) {
			super(context);
			this.inflate(context, R.layout.act_modulepage, this);
			
			// Defaults to false, so a page opened without the extra gets its own title bar and
			// back button.
			activity.InnerMode=activity.getIntent().getBooleanExtra("InnerMode", false);
			
			scrollView=(ScrollView) this.findViewById(R.id.scrollView1);
			modulePageLayout=(ModulePageLayout) this.findViewById(R.id.modulepagelayout_main);
			webView = (WebView) findViewById(R.id.webView);
			
			if(activity.InnerMode){
				webView.setOnTouchListener(new View.OnTouchListener() {
					// Every listener here returns false, so hiding the menu never consumes the
					// touch and scrolling and link taps still work.
					public boolean onTouch(View v, MotionEvent event) {
						ContentActivityGroup.menuBar.hide();
						return false;
					}
				});		
				
				modulePageLayout.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
	                	ContentActivityGroup.menuBar.hide();
						switch (event.getAction()) {
						  case MotionEvent.ACTION_DOWN:
						  case MotionEvent.ACTION_UP:
						  // Taking focus on press and release keeps the module area focused after
						  // the WebView requested focus during setup.
						  if (!v.hasFocus()) {
						  v.requestFocus();
						  }
						  break;
						}
						return false;
					}
				});				
			}
			else{
				// Only this mode shows the title bar and back button; btn_left simply closes the
				// page.
				initView();
				
				leftLayout.setVisibility(View.VISIBLE);
				titlebar.setVisibility(View.VISIBLE);
				btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_back));				
				
				btn_left.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						activity.finish(); 
					}			
				});
		    	
				btn_menu.setOnClickListener(new Button.OnClickListener() {
		    		
					public void onClick(View v) { 	     
						menuBar.toggle();
					}
				});			
				
					
				titlebar.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.hide();
						return false;
					}
				});		
				
				webView.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.hide();
						return false;
					}
				});		
				
				modulePageLayout.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
	                	menuBar.hide();
						switch (event.getAction()) {
						  case MotionEvent.ACTION_DOWN:
						  case MotionEvent.ACTION_UP:
						  if (!v.hasFocus()) {
						  v.requestFocus();
						  }
						  break;
						}
						return false;
					}
				});				
			}
			
			// The clients must be attached before loadContent can put any HTML into the WebView.
			activity.WebViewInit(webView);
			
	    	activity.progressDialog = new ProgressDialog(activity);		
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activity.progressDialog.setMessage(activity.getString(R.string.loadingmore));
			// Cancelling the spinner only hides it; the loader thread keeps running.
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(true);
			activity.progressDialog.show();
			
			new Thread(loadContent).start();	    	
		}
	}	
	
	/**
	 * Applies fixed settings and installs three handlers: JavaScript alerts become in-app dialogs,
	 * downloads are handed to another app after the user confirms, and link clicks go through
	 * AppHelper.parseAction.
	 */
	final void WebViewInit(WebView testWebView){	
		testWebView.setBackgroundColor(this.getResources().getColor(R.color.viewgroup_backcolor));	 
		testWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  
		testWebView.getSettings().setJavaScriptEnabled(true);	
		testWebView.getSettings().setSaveFormData(false);    
		testWebView.getSettings().setSavePassword(false);
		testWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); 
		testWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); 
		testWebView.setInitialScale(100); 
		testWebView.getSettings().setSupportZoom(false);        
		testWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);        
		testWebView.getSettings().setSupportMultipleWindows(false); 
		testWebView.getSettings().setUseWideViewPort(false);
		testWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);        
	
		// Network images stay blocked until onPageFinished lifts the block, so text renders before
		// images are fetched.
		testWebView.getSettings().setBlockNetworkImage(true); 
		testWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
		testWebView.requestFocusFromTouch();
		testWebView.requestFocus(View.FOCUS_DOWN);						
	
		testWebView.getSettings().setDatabaseEnabled(true);
		testWebView.getSettings().setDomStorageEnabled(true);
		
	    testWebView.setWebChromeClient(new WebChromeClient(){
	    	 // Returning true tells the WebView that the alert is handled; the script stays paused
	    	 // until result.confirm() runs from the only button.
	    	 public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
	    		 Builder builder = new AlertDialog.Builder(ModulePageActivity.this).setTitle(R.string.prompt_title).setMessage(message)
	        					 .setPositiveButton(R.string.confirm,  new DialogInterface.OnClickListener() {			        					
	        						 public void onClick(DialogInterface dialog, int which) {	
	        							 result.confirm();
	        						 }
	        					 });
	    				 // 禁止响应按back键的事件  
	        				 builder.setCancelable(false); 
	    				 builder.create();  
	    				 builder.show();  
	          return true;
	    	 }			    	 
	     });
	    
	    testWebView.setDownloadListener(new DownloadListener() {
	        // The WebView does not download itself; after confirmation the URL goes to an
	        // ACTION_VIEW intent, and the negative button just closes the dialog.
	        public void onDownloadStart(final String url, String userAgent,
	                String contentDisposition, String mimetype, long contentLength) {

	    			new AlertDialog.Builder(ModulePageActivity.this).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(R.string.openbrowser)
							.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {	
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse(url));
									startActivity(intent);					
								}
							}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
	
								}

							}).show();
	    			
	        }
	    });
	    
		testWebView.setWebViewClient(new WebViewClient() {
			//页面开始加载时调用
			public void onPageStarted(final WebView view, String url, final Bitmap favicon) {
				AppHelper.log("ZhuiDebug", "onPageStarted:"+url);
			}
			
			@Override
	         public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	         	// Cancelling stops the load of a page with a certificate error instead of
	         	// continuing.
	         	handler.cancel();// Android默认的处理方式
	         }
			 
			//页面加载结束时调用
			public void onPageFinished(WebView view, String url) {	
				AppHelper.log("ZhuiDebug", "onPageFinished");
				super.onPageFinished(view, url);	
				
				// Lifts the image block set in WebViewInit now that the document is laid out.
				view.getSettings().setBlockNetworkImage(false); 
				view.getSettings().setLoadsImagesAutomatically(true);
				view.setVisibility(View.VISIBLE);
				
				// For HTML pages this is the only place isLoading is cleared, so a reload stays
				// blocked until the page finishes.
				isLoading=false;	        			        
				CookieSyncManager.getInstance().sync();	
				
		        new PageFinishedTracker(ModulePageActivity.this,url,0).start(new Object[0]);
			}

			//所有链接跳转会走此方法
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links whose parsed action is enabled return false and load in the WebView; every
				// other link returns true, so the WebView stays on the current page.
				boolean result = false;
				
				ActionInfo actionInfo=AppHelper.parseAction(ModulePageActivity.this, url);
				if(actionInfo.enabled)
					super.shouldOverrideUrlLoading(view, url);
				else{
					if(actionInfo.type==ActionType.ACTIONGROUP){
						// For action groups the id is carried in the time field and re-dispatched
						// as "actionitems:" plus the id; Integer.parseInt throws
						// NumberFormatException when that field is not a whole number.
						int DynaID=Integer.parseInt(actionInfo.time);
						AppHelper.parseAction(ModulePageActivity.this, "actionitems:"+DynaID);
					}
					
					result=true;
				}			

				return result;
			}			
		});			
	}	
	
	@Override
	protected void onPause() {                            
	  super.onPause();        

		if(getString(R.string.StatModuleType).equals("1"))
			NdAnalytics.onStopSession(this);	
		else if(getString(R.string.StatModuleType).equals("2"))
			AppHelper.onPause(this);
	}

	@Override
	protected void onResume() {                   
	  super.onResume();  
	  
		if(getString(R.string.StatModuleType).equals("1"))
			NdAnalytics.onStartSession(this);
		else if(getString(R.string.StatModuleType).equals("2"))
			AppHelper.onResume(this);
	}	
	
	Runnable loadContent = new Runnable() {    
        public void run() {          
	        try {
	        	// The check and set are not atomic, so the flag only keeps out loads started after
	        	// it is set.
	        	if(!isLoading){
	        		isLoading=true;
	        		
	        		// With DynaID 12 and ActionParam "&k=3" the request ends in
	        		// "DynaPage.<ext>?DynaID=12&PageSize=20&k=3", followed by the session query
	        		// string.
	        		modulePage=new DynaPageData(HttpFileDownloader.fetch(ModulePageActivity.this,LoginSession.getServerUrl(ModulePageActivity.this, "")+"/content/DynaPage."+LoginSession.pageExt+"?DynaID="+DynaID+"&PageSize=20" + (ActionParam==null?"":ActionParam) +LoginSession.getQueryString(ModulePageActivity.this), 0, false, true));
	        					        	
		        	if(modulePage!=null){
		            	mHandler.post(new Runnable(){
		            		public void run(){	
		                		// Non-empty HTML wins; the native modules are built only when the
		                		// page has no HTML.
		                		if(!modulePage.html.equals("")){
		                			scrollView.setVisibility(View.GONE);
		                			webView.setVisibility(View.VISIBLE);
		                			// Using the server URL as base lets relative links and images
		                			// in the HTML resolve against the server.
		                			webView.loadDataWithBaseURL(LoginSession.getServerUrl(ModulePageActivity.this, ""), modulePage.html, "text/html", "utf-8", "");	
		                		}
		                		else{
		                			webView.setVisibility(View.GONE);
		                			scrollView.setVisibility(View.VISIBLE);
		                			// A colour of 0 keeps the layout's default background.
		                			if(modulePage.backgroundColor!=0)
		                				scrollView.setBackgroundColor(modulePage.backgroundColor);
		                				
		    		        		if (modulePage.backgroundImage!=null && !modulePage.backgroundImage.equals(""))
		    		        			new BackgroundImageLoader(ModulePageActivity.this,scrollView,modulePage.backgroundImage).start(new Object[0]);
		                			
		                			modulePageLayout.addModules(modulePage);
				        			isLoading=false;
	
				        			// The menu adapter is refreshed on whichever menu bar this
				        			// mode uses: the page's own or the group's shared one.
				        			if(!InnerMode)
				        				menuBar.setListAdapter(ModulePageActivity.this, null);
				        			else
				        				ContentActivityGroup.menuBar.setListAdapter(ModulePageActivity.this, null);
		                		}
		            		}	
		            	});	
		        	}
	        	
		        	// Dismissed right after posting, usually before the posted runnable has filled
		        	// the views.
		        	progressDialog.dismiss();    
	        	}
	        }
	        catch ( Exception e) { 
	            e.printStackTrace();  
	            // Clearing the flag here is what lets the retry button below start a new load.
	            isLoading=false;
	            progressDialog.dismiss();   
	            loadHandler.post(new Runnable(){
	            	public void run() {	     
						// The alert must be built on the UI thread, hence the post; the message is
						// the exception's own text and may be null. A page left meanwhile shows none.
						if (isFinishing())
							return;
						new AlertDialog.Builder(ModulePageActivity.this).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(e.getMessage()).setPositiveButton(R.string.tryagain, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {	
				                    // Retry reuses the current dialog and the same runnable, so a
				                    // second failure shows this dialog again.
				                    progressDialog.show();
				                    new Thread(loadContent).start();
								}
							}).setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									ModulePageActivity.this.finish();
								}

							}).show();
	            	  }     
	              }); 
	        } 
        } 
	};			
	
	/**
	 * Does nothing while a load runs; otherwise clears the native modules and fetches the page
	 * again with a fresh spinner, and an HTML page is replaced when its new content loads.
	 */
	protected void ReloadAll() {
		if(!isLoading){
	    	progressDialog = new ProgressDialog(this);		
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getString(R.string.loadingmore));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
		    progressDialog.show();
		    
		    //清除原有的内容
		    modulePageLayout.removeAllViews();
		    
		    //重新内容
		    new Thread(loadContent).start();		
		}		
	}

}
