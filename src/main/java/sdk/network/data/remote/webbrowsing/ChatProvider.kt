/*
 * Holds the settings for driving each supported chat web app in a browser page, one enum constant
 * per site. Each constant pairs plain values (start URL, host, login and consent markers, dismiss
 * labels, completion marker) with JavaScript source strings: expressions that locate the editor
 * and the send and stop buttons, an immediately invoked reader of the latest reply's visible text,
 * a request-URL predicate, a build-id function and a response-body parser. Nothing here evaluates
 * the scripts, so the caller must inject them and pass the URL or body argument to the
 * function-valued ones. Every parser returns an object that always has frames, extra and size, and
 * may add text, model, conversationId, responseId and title. A caller can find a finished body by
 * searching it for completeMarker.
 */
package sdk.network.data.remote.webbrowsing

/**
 * Per-host settings for driving a chat web app in a browser: where it lives, how to recognise its
 * login and consent pages, and the JavaScript used to find its controls and read its responses.
 *
 * [loginMarkers] are fragments that identify a login page. [consentMarker], when set, identifies a
 * consent page.
 */
enum class ChatProvider(
    val displayName: String,
    val url: String,
    val host: String,
    val loginMarkers: List<String>,
    val consentMarker: String?,
    val editorJs: String,
    val sendButtonJs: String,
    val stopButtonJs: String,
    val domResponseJs: String,
    /** Insert the prompt text with document.execCommand. */
    val typeWithExecCommand: Boolean,
    /** Lowercase labels of accept/dismiss controls to click away. */
    val dismissLabels: List<String>,
    /** JS predicate over a request URL selecting the responses worth parsing. */
    val requestMatchJs: String,
    /** JS function returning the current front-end build id. */
    val buildJs: String,
    /** JS function that parses a response body into text, model, ids, frame count and extras. */
    val parseBodyJs: String,
    /** Substring of a response body marking a finished response. */
    val completeMarker: String,
    /** Whether to install the deeper page hooks. */
    val deepHooks: Boolean
) {
    /**
     * The URL predicate accepts any URL containing StreamGenerate, or a processSession URL with
     * RID=rpc at the end or followed by "&". The build id is the bl query value, so "?bl=x1&z=2"
     * yields "x1". A body starting with digits, a newline and "[[" first goes through the
     * length-prefixed reader. "5\n[...]" takes the next 5 characters as JSON. It base64-decodes
     * each non-"noop" entry at [1][0] longer than 2 bytes and reads it with a small protobuf
     * decoder. The decoder drops the whole message on an unknown wire type or overrun, and nesting
     * stops at depth 40. control is true when no such frame appeared. Every body then gets the
     * "wrb.fr" line scan.
     */
    GEMINI(
        displayName = "Gemini",
        url = "https://gemini.google.com/app?hl=en",
        host = "gemini.google.com",
        loginMarkers = listOf("accounts.google.com"),
        consentMarker = "consent.google.",
        editorJs = """
            (document.querySelector('rich-textarea .ql-editor')
              || document.querySelector('div[contenteditable="true"]')
              || document.querySelector('textarea'))
        """,
        sendButtonJs = """
            (document.querySelector('button.send-button')
              || document.querySelector('button[aria-label="Send message" i]')
              || (document.querySelector('mat-icon[fonticon="send"], mat-icon[fonticon="arrow_upward"]') || {closest:function(){return null;}}).closest('button')
              || document.querySelector('button[aria-label^="Send" i]'))
        """,
        stopButtonJs = """
            (document.querySelector('button[aria-label*="Stop" i]') || document.querySelector('mat-icon[fonticon="stop"]'))
        """,
        domResponseJs = """
            (function(){
              var rs=document.querySelectorAll('model-response');
              if(rs.length){ var last=rs[rs.length-1]; return ((last.querySelector('message-content')||last).innerText)||''; }
              var alt=document.querySelectorAll('.model-response-text');
              return alt.length ? (alt[alt.length-1].innerText||'') : '';
            })()
        """,
        typeWithExecCommand = false,
        dismissLabels = emptyList(),
        requestMatchJs = """(function(u){ u=String(u); return u.indexOf('StreamGenerate')>=0 || /processSession\?.*[?&]RID=rpc(&|${'$'})/.test(u); })""",
        buildJs = "(function(u){ var m=/[?&]bl=([^&]+)/.exec(u); return m ? decodeURIComponent(m[1]) : ''; })",
        // Length-prefixed bodies carry base64 protobuf frames; every body is also scanned for
        // JSON lines with "wrb.fr" entries.
        parseBodyJs = """
    (function(body){
      var out={frames:0,extra:{}}, strs=[];
      if(/^\d+\n\[\[/.test(body)) 
    (function(body, out, strs){
      var dec=new TextDecoder('utf-8',{fatal:true}), pos=0, content=false;
      // Every length-delimited field is kept both as UTF-8 text and as a nested message when it parses as one
      function pb(b, depth){
        var i=0, fs=[];
        function varint(){ var r=0, mul=1, c; do{ if(i>=b.length) throw 0; c=b[i++]; r+=(c&127)*mul; mul*=128; }while(c&128); return r; }
        try{
          while(i<b.length){
            var tag=varint(), f=Math.floor(tag/8), wt=tag%8;
            if(f<1) return null;
            if(wt===0){ varint(); }
            else if(wt===1){ i+=8; }
            else if(wt===5){ i+=4; }
            else if(wt===2){
              var n=varint(); if(i+n>b.length) return null;
              var sub=b.subarray(i,i+n), s=null; i+=n;
              try{ s=dec.decode(sub); }catch(e){}
              fs.push({f:f, s:s, m:depth<40 ? pb(sub,depth+1) : null});
              continue;
            } else return null;
            if(i>b.length) return null;
            fs.push({f:f});
          }
        }catch(e){ return null; }
        return fs;
      }
      function get(m,f){ for(var k=0;k<m.length;k++) if(m[k].f===f) return m[k]; return null; }
      function walk(m){
        var a=get(m,1), b2=get(m,2), ti=get(m,11);
        // Candidate: {1:"rc_...", 2:{1:"full text"}}; frames are cumulative, so the last one wins
        if(a&&a.s&&/^rc_/.test(a.s)&&b2&&b2.m){ var t=get(b2.m,1); if(t&&t.s!==null) out.text=t.s; }
        if(a&&a.s&&b2&&b2.s==='SWML_DESCRIPTION_FROM_YOUR_INTERNET_ADDRESS') out.location=a.s;
        if(ti&&ti.m&&b2&&b2.m){ var c=get(b2.m,1), tt=get(ti.m,1); if(c&&c.s&&/^c_/.test(c.s)&&tt&&tt.s) out.title=tt.s; }
        for(var k=0;k<m.length;k++){ if(m[k].s!==null&&m[k].s!==undefined) strs.push(m[k].s); if(m[k].m) walk(m[k].m); }
      }
      while(pos<body.length){
        var nl=body.indexOf('\n',pos); if(nl<0) break;
        var len=parseInt(body.substring(pos,nl),10); if(isNaN(len)||nl+1+len>body.length) break;
        var arr; try{ arr=JSON.parse(body.substr(nl+1,len)); }catch(e){ break; }
        pos=nl+1+len;
        for(var j=0;j<arr.length;j++){
          var p=arr[j]&&arr[j][1]&&arr[j][1][0];
          if(typeof p!=='string'||p==='noop') continue;
          var raw; try{ raw=atob(p); }catch(e){ continue; }
          if(raw.length<=2) continue;
          content=true; out.frames++;
          var bytes=new Uint8Array(raw.length); for(var q=0;q<raw.length;q++) bytes[q]=raw.charCodeAt(q);
          var msg=pb(bytes,0); if(msg) walk(msg);
        }
      }
      out.channel=true; out.control=!content;
    })
(body, out, strs);
      function walk(v){
        if(typeof v==='string'){ strs.push(v); return; }
        if(Array.isArray(v)){
          // Candidate: ["rc_...", ["full text"], ...]; frames are cumulative, so the last one wins
          if(typeof v[0]==='string'&&/^rc_/.test(v[0])&&Array.isArray(v[1])&&typeof v[1][0]==='string') out.text=v[1][0];
          if(v.length>1&&v[1]==='SWML_DESCRIPTION_FROM_YOUR_INTERNET_ADDRESS'&&typeof v[0]==='string') out.location=v[0];
          for(var i=0;i<v.length;i++) walk(v[i]);
          return;
        }
        if(v&&typeof v==='object'){
          if(Array.isArray(v['11'])&&typeof v['11'][0]==='string') out.title=v['11'][0];
          for(var k in v) walk(v[k]);
        }
      }
      var lines=body.split('\n');
      for(var i=0;i<lines.length;i++){
        var l=lines[i].trim();
        if(l.charAt(0)!=='[') continue;
        try{
          var arr=JSON.parse(l);
          for(var j=0;j<arr.length;j++){
            var e=arr[j];
            if(e&&e[0]==='wrb.fr'&&typeof e[2]==='string'){ out.frames++; try{ walk(JSON.parse(e[2])); }catch(x){} }
          }
        }catch(x){}
      }
      for(var s=0;s<strs.length;s++){
        var t=strs[s];
        if(!out.model&&t.length<40&&/^\d+(\.\d+)?\s+(Flash|Pro|Ultra|Nano)/i.test(t)) out.model=t;
        if(!out.conversationId&&/^c_[0-9a-f]+${'$'}/.test(t)) out.conversationId=t;
        if(!out.responseId&&/^r_[0-9a-f]+${'$'}/.test(t)) out.responseId=t;
      }
      out.size=body.length;
      return out;
    })
""",
        completeMarker = "[\"IgA=\"]",
        deepHooks = true
    ),
    /**
     * The parser splits on one attribute. Bodies with data-web-mobile-dpu-frame are markup. Block
     * contents are keyed by index, so a later frame overwrites an earlier one. Blocks are sorted
     * numerically, stripped of tags, entity-decoded through a textarea and joined with newlines.
     * Other bodies are read line by line as "data:" events: "[DONE]" sets extra.done, and a full
     * assistant message replaces the text. Operations remember their last path, so
     * {"p":"/message/content/parts/0","o":"append","v":"Hi"} followed by {"v":"!"} appends "Hi!".
     * Numeric fields whose key contains "token" are copied into extra under dotted paths, down to
     * depth 5.
     */
    CHATGPT(
        displayName = "ChatGPT",
        url = "https://chatgpt.com/",
        host = "chatgpt.com",
        loginMarkers = listOf("auth.openai.com", "/auth/login", "auth0.openai.com"),
        consentMarker = null,
        editorJs = """
            (document.querySelector('#prompt-textarea')
              || document.querySelector('div.ProseMirror[contenteditable="true"]')
              || document.querySelector('textarea'))
        """,
        sendButtonJs = """
            (document.querySelector('button[data-testid="send-button"]')
              || document.querySelector('#composer-submit-button')
              || document.querySelector('button[aria-label*="Send" i]'))
        """,
        stopButtonJs = """
            (document.querySelector('[data-testid="stop-button"]') || document.querySelector('button[aria-label*="Stop" i]'))
        """,
        domResponseJs = """
            (function(){
              var a=document.querySelectorAll('[data-message-author-role="assistant"], [data-message-role="assistant"]');
              if(!a.length) return '';
              var m=a[a.length-1];
              var bl=m.querySelectorAll('[data-assistant-stream-block]');
              if(bl.length) return Array.prototype.map.call(bl,function(b){ return b.innerText; }).join('\n');
              return ((m.querySelector('.markdown')||m).innerText)||'';
            })()
        """,
        typeWithExecCommand = true,
        dismissLabels = listOf("stay logged out", "accept all", "reject non-essential", "maybe later", "dismiss", "got it"),
        requestMatchJs = """(function(u){ return /\/(backend-(anon|api)\/(f\/)?conversation|unauth-mweb\/conversation(\/updates)?)(\?|${'$'})/.test(String(u)); })""",
        buildJs = "(function(u){ var h=document.documentElement; return (h&&h.getAttribute('data-build'))||''; })",
        // Bodies with streaming-block frames are HTML markup; all others are parsed as server-sent events.
        parseBodyJs = """
    (function(body){
      return body.indexOf('data-web-mobile-dpu-frame')>=0 ? 
    (function(body){
      var out={frames:(body.match(/data-web-mobile-dpu-frame=/g)||[]).length, extra:{}};
      var ta=document.createElement('textarea');
      function decode(h){ ta.innerHTML=h; return ta.value; }
      // Later frames replace earlier (pending) versions of the same block index
      var blocks={}, re=/<(\w+)[^>]*data-assistant-stream-block-index="(\d+)"[^>]*>([\s\S]*?)<\/\1>/g, m;
      while((m=re.exec(body))){ blocks[m[2]]=m[3]; }
      out.text=Object.keys(blocks).sort(function(a,b){ return a-b; })
        .map(function(k){ return decode(blocks[k].replace(/<\?[^>]*>/g,'').replace(/<[^>]+>/g,'')); }).join('\n');
      function attr(name){ var r=new RegExp(name+'="([^"]*)"').exec(body); return r ? r[1] : ''; }
      out.conversationId=attr('data-conversation-id');
      var ac=/data-conversation-control="assistant-content-started"[^>]*data-message-id="([^"]*)"/.exec(body);
      if(ac) out.responseId=ac[1];
      var rq=attr('data-request-id'); if(rq) out.extra.request_id=rq;
      var ms=attr('data-model-slug'); if(ms) out.model=ms;
      var rt=/data-resume-token="([^"]*)"/.exec(body);
      if(rt){
        try{
          var pl=JSON.parse(atob(rt[1].split('.')[1].replace(/-/g,'+').replace(/_/g,'/')));
          if(pl.cluster) out.extra.cluster=pl.cluster;
        }catch(e){}
      }
      var st=/data-conversation-state="([^"]*)"/.exec(body);
      if(st){ try{ var cs=JSON.parse(decode(st[1])); if(cs.userMessageCount!==undefined) out.extra.user_message_count=cs.userMessageCount; }catch(e){} }
      out.extra.stream_complete=body.indexOf('message-stream-complete')>=0;
      out.size=body.length;
      return out;
    })
(body) : 
    (function(body){
      var out={frames:0,extra:{}}, text='', lastPath='', inAssistant=false;
      function setMsg(msg, conv){
        if(!msg) return;
        var role=msg.author&&msg.author.role;
        inAssistant = role==='assistant' && msg.content && msg.content.content_type==='text';
        if(role!=='assistant') return;
        if(inAssistant) text=(msg.content.parts||[]).join('');
        var md=msg.metadata||{};
        if(md.model_slug) out.model=md.model_slug;
        if(md.resolved_model_slug) out.extra.resolved_model_slug=md.resolved_model_slug;
        if(md.default_model_slug) out.extra.default_model_slug=md.default_model_slug;
        if(md.finish_details&&md.finish_details.type) out.extra.finish_reason=md.finish_details.type;
        if(msg.id) out.responseId=msg.id;
        if(conv) out.conversationId=conv;
      }
      function collect(obj, prefix, depth){
        if(!obj||typeof obj!=='object'||depth>5) return;
        for(var k in obj){
          var v=obj[k];
          if(/token/i.test(k)&&typeof v==='number') out.extra[prefix+k]=v;
          if(v&&typeof v==='object') collect(v, prefix+k+'.', depth+1);
        }
      }
      function applyOp(op){
        if(!op||typeof op!=='object') return;
        if(typeof op.p==='string'&&op.p!=='') lastPath=op.p;
        if(op.o==='patch'&&Array.isArray(op.v)){ op.v.forEach(applyOp); return; }
        if(typeof op.v==='string'&&(op.o===undefined||op.o==='append')&&inAssistant&&/^\/message\/content\/parts\/0/.test(lastPath)) text+=op.v;
        if(op.v&&typeof op.v==='object'&&!Array.isArray(op.v)&&op.v.message) setMsg(op.v.message, op.v.conversation_id);
      }
      var lines=body.split('\n');
      for(var i=0;i<lines.length;i++){
        var l=lines[i];
        if(l.indexOf('data:')!==0) continue;
        var d=l.substring(5).trim();
        if(d==='[DONE]'){ out.extra.done=true; continue; }
        var obj;
        try{ obj=JSON.parse(d); }catch(e){ continue; }
        out.frames++;
        if(!obj||typeof obj!=='object') continue;
        collect(obj,'',0);
        if(obj.type==='title_generation'&&obj.title) out.title=obj.title;
        if(obj.type==='server_ste_metadata'&&obj.metadata){
          for(var k in obj.metadata){ var mv=obj.metadata[k]; if(mv===null||typeof mv!=='object') out.extra[k]=mv; }
        }
        if(obj.conversation_id) out.conversationId=obj.conversation_id;
        if(obj.message) setMsg(obj.message, obj.conversation_id); else applyOp(obj);
      }
      out.text=text;
      out.size=body.length;
      return out;
    })
(body);
    })
""",
        completeMarker = "message-stream-complete",
        deepHooks = true
    )
}
