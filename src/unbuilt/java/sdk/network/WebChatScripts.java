/*
 * Turns one chat provider spec into JavaScript source strings for a page. The intercept script
 * wraps XMLHttpRequest and, when deep hooks are on, fetch and a MutationObserver, and writes its
 * timings, byte count, protocol, status and parsed metadata onto window.__p3net. The dismiss
 * script clicks a matching visible control. parseJsonObject decodes an object that arrives as a
 * JSON string literal. The spec's JavaScript fragments are pasted in verbatim, so each must be a
 * valid expression.
 */
package sdk.network;

import dramerex.g8;
import dramerex.x7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.json.JSONTokener;

import sdk.network.data.remote.webbrowsing.ChatProviderSpec;

/**
 * JavaScript builders for one chat provider spec.
 */
public final class WebChatScripts {

    public final Context context;
    public final ChatProviderSpec spec;
    /**
     * Work posted through this handler runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final WebChatCompanion Companion = new WebChatCompanion();

    public WebChatScripts(Context context, ChatProviderSpec spec) {
        // Throws NullPointerException early for a null spec, so the builders read it without
        // checks; context is not checked.
        spec.getClass();
        this.context = context;
        this.spec = spec;
    }

    /** Parses a JSON-encoded string holding a JSON object; falls back to an empty object. */
    public static JSONObject parseJsonObject(String s) {
        try {
            // Null input becomes "{}", which is not a String value, so it ends in the empty
            // object. A quoted literal holding {"a":1} yields an object with a=1, while an
            // unquoted {"a":1} yields an empty object.
            Object nextValue = new JSONTokener(s != null ? s : "{}").nextValue();
            String str = nextValue instanceof String ? (String) nextValue : null;
            if (str == null) {
                str = "{}";
            }
            return new JSONObject(str);
        } catch (Exception e) {
            // A malformed outer literal, or inner text that is not an object, lands here and gives
            // an empty object; the message is read but not kept.
            e.getMessage();
            return new JSONObject();
        }
    }

    /**
     * Builds the page hook that times the provider's answer request (start, first bytes, first
     * token, completion) through XHR and, when deep hooks are on, through fetch and the DOM.
     */
    public final String buildInterceptScript() {
        String requestMatchJs = this.spec.getRequestMatchJs();
        String parseBodyJs = this.spec.getParseBodyJs();
        String buildJs = this.spec.getBuildJs();
        String completeMarker = this.spec.getCompleteMarker();
        String quotedMarker;
        // quote wraps the marker in a JavaScript string literal with escapes, so abc becomes
        // "abc". A null marker becomes the bare literal null, so the marker test in onChunk never
        // passes and completion waits for the request to end.
        if (completeMarker == null || (quotedMarker = JSONObject.quote(completeMarker)) == null) {
            quotedMarker = "null";
        }
        boolean deepHooks = this.spec.getDeepHooks();
        String domResponseJs = this.spec.getDomResponseJs();
        // The window.__p3net guard turns a second injection into the same document into a no-op,
        // so the hooks never wrap themselves twice.
        StringBuilder builder = x7.x("\n        (function(){\n          if(window.__p3net) return;\n          var n=window.__p3net={}, match=", requestMatchJs, ", parse=", parseBodyJs, ", build=");
        g8.A(builder, buildJs, ";\n          // Epoch timestamps stay comparable across documents\n          var T=function(){ return (performance.timeOrigin||performance.timing.navigationStart)+performance.now(); };\n          window.__p3match=match;\n          var cmpMarker=", quotedMarker, ";\n          // DOM-based first token: needed when the answer streams as a document instead of a fetch\n          if(");
        // The boolean is written as the literal true or false, so the observer block runs only
        // with deep hooks on; the same value gates the fetch hook further down.
        builder.append(deepHooks).append(") try{\n            var mo=new MutationObserver(function(){\n              if(n.domTok) { mo.disconnect(); return; }\n              try{ var dt=");
        // domResponseJs is evaluated on each mutation; the first non-blank result sets n.domTok
        // once and stops the observer.
        builder.append(domResponseJs).append("; if(dt&&dt.trim().length>0){ n.domTok=T(); mo.disconnect(); } }catch(e){}\n            });\n            mo.observe(document,{childList:true,subtree:true,characterData:true});\n          }catch(e){}\n");
        // Gives each document the script runs in a fresh random base-36 id of up to six
        // characters.
        builder.append("          window.__p3doc=Math.random().toString(36).substring(2,8);\n");
        builder.append("          // retrack: the timed channel ended before the answer, so the next matching request continues it\n");
        // Only the first matching request is timed, or a later one while retrack is set.
        builder.append("          function track(u){ return (!n.start || n.retrack) && match(u); }\n");
        // The last chunk is kept so an aborted XHR can still report its response.
        builder.append("          var last='';\n");
        builder.append("          function onChunk(u, body){\n");
        builder.append("            var t=T();\n");
        builder.append("            last=body;\n");
        builder.append("            // A half-received last frame just fails to parse and is picked up on the next chunk\n");
        // Of the parse result only channel, control and text are read here.
        builder.append("            var pm=null; try{ pm=parse(body); }catch(e){}\n");
        builder.append("            if(pm&&pm.channel) n.chan=true;\n");
        builder.append("            // Channel control frames (e.g. Gemini's backchannel ack) arrive before the answer and are not its first bytes\n");
        // n.first and n.tok are set once; later chunks leave them unchanged.
        builder.append("            if(!n.first&&!(pm&&pm.control)) n.first=t;\n");
        builder.append("            if(!n.tok&&pm&&pm.text&&pm.text.trim().length>0) n.tok=t;\n");
        builder.append("            // Long-lived streams: the answer is complete at the marker, not when the connection closes\n");
        // The search runs on the whole body so far, so a marker split across two chunks is found
        // once both have arrived.
        builder.append("            if(!n.cmp&&cmpMarker&&body.indexOf(cmpMarker)>=0){\n");
        builder.append("              n.cmp=t;\n");
        builder.append("              try{ n.meta=parse(body); n.build=build(u)||''; }catch(e){}\n");
        // The navigation entry's protocol is recorded at marker time; onEnd replaces it when a
        // matching resource entry exists.
        builder.append("              var ne0=performance.getEntriesByType('navigation')[0]; if(ne0) n.proto=ne0.nextHopProtocol||'';\n");
        builder.append("            }\n");
        builder.append("          }\n");
        builder.append("          function onEnd(u, status, body){\n");
        builder.append("            var endAt=T();\n");
        builder.append("            // An aborted XHR (e.g. a WebChannel closed by the page) has already dropped its response text\n");
        builder.append("            if(!body) body=last;\n");
        builder.append("            // A channel that reconnects before the answer is complete continues on the next request\n");
        builder.append("            var pc=null; try{ pc=parse(body); }catch(e){}\n");
        // Returning here leaves n.end unset and keeps n.start, so the next tracked request carries
        // on the same measurement.
        builder.append("            if((n.chan||(pc&&pc.channel))&&!(pc&&pc.text)&&!n.cmp){ n.retrack=true; return; }\n");
        builder.append("            // Deferred so the resource timing entry exists; 'end' is set last because it signals completion\n");
        builder.append("            setTimeout(function(){\n");
        builder.append("              try{\n");
        // The last matching resource entry is the most recent one, taken as this request's.
        builder.append("                var es=performance.getEntriesByType('resource').filter(function(e){ return match(e.name); });\n");
        builder.append("                var pe=es[es.length-1];\n");
        // Falls back to encodedBodySize when transferSize is 0, then to 0.
        builder.append("                if(pe){ n.bytes=pe.transferSize||pe.encodedBodySize||0; n.proto=pe.nextHopProtocol||''; }\n");
        builder.append("                n.build=build(u)||'';\n");
        // Metadata already parsed at the completion marker is not overwritten.
        builder.append("                if(!n.cmp) n.meta=parse(body);\n");
        builder.append("              }catch(e){ n.err=String(e); }\n");
        // Status and end are set even when the try failed, so anything waiting for n.end always
        // sees completion, with n.err holding the error.
        builder.append("              n.status=status; n.end=endAt;\n");
        builder.append("            },0);\n");
        builder.append("          }\n");
        builder.append("          var xo=XMLHttpRequest.prototype.open, xs=XMLHttpRequest.prototype.send;\n");
        // The URL is stored on the request object because send does not receive it.
        builder.append("          XMLHttpRequest.prototype.open=function(m,u){ this.__p3u=String(u); return xo.apply(this,arguments); };\n");
        builder.append("          XMLHttpRequest.prototype.send=function(){\n");
        builder.append("            var x=this, u=x.__p3u||'';\n");
        builder.append("            if(track(u)){\n");
        // On a retrack the original start is kept, so the duration covers every reconnect.
        builder.append("              if(!n.retrack) n.start=T();\n");
        builder.append("              n.retrack=false; n.via='xhr'; last='';\n");
        // progress reads the whole responseText so far, so onChunk always gets the full body, not
        // just the new part.
        builder.append("              x.addEventListener('progress',function(){ onChunk(u, x.responseText||''); });\n");
        builder.append("              x.addEventListener('loadend',function(){ onEnd(u, x.status, x.responseText||''); });\n");
        builder.append("            }\n");
        // The original send always runs, whether or not the request is tracked.
        builder.append("            return xs.apply(this,arguments);\n");
        builder.append("          };\n");
        builder.append("          var of=window.fetch;\n");
        builder.append("          if(of&&");
        builder.append(deepHooks).append("){\n            window.fetch=function(input, init){\n");
        // Handles a string URL, a Request with a url field, or any other value converted with
        // String.
        builder.append("              var u=(typeof input==='string') ? input : ((input&&input.url)||String(input));\n");
        builder.append("              if(!track(u)) return of.apply(window,arguments);\n");
        // As on the XHR path, the original start is kept when retracking.
        builder.append("              if(!n.retrack) n.start=T();\n");
        builder.append("              n.retrack=false; n.via='fetch';\n");
        builder.append("              return of.apply(window,arguments).then(function(resp){\n");
        builder.append("                try{\n");
        // The clone leaves the original body for the page; stream:true keeps multi-byte characters
        // that are split across chunks intact.
        builder.append("                  var reader=resp.clone().body.getReader(), dec=new TextDecoder(), body='';\n");
        builder.append("                  (function pump(){\n");
        builder.append("                    reader.read().then(function(r){\n");
        builder.append("                      if(r.done){ onEnd(u, resp.status, body); return; }\n");
        builder.append("                      body+=dec.decode(r.value,{stream:true});\n");
        builder.append("                      onChunk(u, body);\n");
        builder.append("                      pump();\n");
        // A read error still ends the measurement, using the body received so far.
        builder.append("                    }).catch(function(e){ n.err=String(e); onEnd(u, resp.status, body); });\n");
        builder.append("                  })();\n");
        builder.append("                }catch(e){ n.err=String(e); }\n");
        // The page gets the same response object it would have had without the hook.
        builder.append("                return resp;\n");
        builder.append("              });\n");
        builder.append("            };\n");
        builder.append("          }\n");
        builder.append("        })();\n");
        builder.append("    ");
        // trimIndent removes the common leading indentation, so the script starts directly at the
        // self-invoking function.
        return StringsKt.trimIndent(builder.toString());
    }

    /**
     * Clicks the first visible button or link whose text matches one of the spec's dismiss labels;
     * the script returns the clicked label or an empty string.
     */
    public final String buildDismissScript() {
        if (this.spec.getDismissLabels().isEmpty()) {
            // With no labels the script is just an empty string literal, the same result as
            // finding no match.
            return "''";
        }
        // Labels are tried in list order, so an earlier label wins even if a later one appears
        // first on the page. Each is compared exactly to the control's trimmed, lowercased text or
        // aria-label, and controls with zero width or height are skipped.
        return StringsKt.trimIndent("\n            (function(){\n              var labels=[" + kotlin.collections.CollectionsKt.joinToString(this.spec.getDismissLabels(), ",", "", "", -1, "...", new kotlinx.serialization.builtins.a((byte) 9)) + "];\n              var els=document.querySelectorAll('button, a, [role=\"button\"]');\n              for(var l=0;l<labels.length;l++){\n                for(var i=0;i<els.length;i++){\n                  var e=els[i], t=(e.innerText||e.getAttribute('aria-label')||'').trim().toLowerCase();\n                  var r=e.getBoundingClientRect();\n                  if(t===labels[l]&&r.width>0&&r.height>0){ e.click(); return labels[l]; }\n                }\n              }\n              return '';\n            })()\n        ");
    }

}
