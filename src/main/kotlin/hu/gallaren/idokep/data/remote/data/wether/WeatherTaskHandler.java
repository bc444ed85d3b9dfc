/*
 * Serves several roles, each picked by what the single delegate field holds. As an OkHttp Callback
 * it resumes a coroutine continuation with the response body text or the failure. As a ViewBinding
 * it returns the delegate as a LinearLayout root. It also turns story entities into StoryButton
 * values and reports color parse errors to the delegate as an ErrorReporter. Each method casts
 * delegate to its own type, so the delegate must match the methods called or a ClassCastException
 * follows; the no-argument constructor leaves it null.
 */
package hu.gallaren.idokep.data.remote.data.wether;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType;
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity;
import hu.gallaren.idokep.data.repository.story.StoryButton;
import hu.gallaren.idokep.data.repository.story.StoryCategory;

import java.io.IOException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class WeatherTaskHandler implements ViewBinding, DiscreteSeekBar.OnProgressChangeListener, Callback {
   public Object delegate;

   public WeatherTaskHandler(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * The continuation resumes with a failed Result, so the awaiting coroutine sees this
    * IOException thrown.
    */
   @Override
   public void onFailure(Call call, IOException error) {
      ((CancellableContinuation)this.delegate).resumeWith(ResultKt.createFailure(error));
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // The delegate must be a CancellableContinuation, and it is resumed once with the body text.
      CancellableContinuation continuation = (CancellableContinuation)this.delegate;
      try {
         ResponseBody body = response.body();
         String bodyText;
         // A missing body and a null text both become "", so a successful response always resumes
         // the continuation with a non-null String.
         if (body == null || (bodyText = body.string()) == null) {
            bodyText = "";
         }

         continuation.resumeWith(bodyText);
      } catch (Throwable error) {
         // The caught error is rethrown after the finally step, so on this path the continuation
         // is not resumed and the close call below does not run.
         try {
            throw error;
         } finally {
            kotlin.reflect.jvm.internal.types.f.e(response, error);
         }
      }
      response.close();
   }

   /**
    * Unmapped values throw NoWhenBranchMatchedException.
    */
   public static StoryCategory toRepositoryStoryType(StoryContentType type) {
      // Each of the five content types maps to the category with the same name.
      switch(type) {
      case ARTICLE_PROMO:
         return StoryCategory.ARTICLE_PROMO;
      case USER_CONTENT:
         return StoryCategory.USER_CONTENT;
      case EDITORIAL:
         return StoryCategory.EDITORIAL;
      case AD:
         return StoryCategory.AD;
      case BREAKING:
         return StoryCategory.BREAKING;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   public WeatherTaskHandler() {
   }

   @Override
   public View getRoot() {
      return (LinearLayout)this.delegate;
   }

   /**
    * Returns a button only when all five position and size fields and both color strings are
    * present and both colors parse; anything missing or unparseable gives null.
    */
   public StoryButton toStory(StoryEntity entity) {
      Integer centerPosX = entity.getButtonCenterPosX();
      Integer sizeH = entity.getButtonSizeH();
      Integer sizeW = entity.getButtonSizeW();
      String bgColor = entity.getButtonBgColor();
      Integer centerPosY = entity.getButtonCenterPosY();
      if (centerPosX != null && centerPosY != null && bgColor != null) {
         String fontColor = entity.getButtonFontColor();
         if (fontColor != null) {
            if (sizeW == null) {
               return null;
            } else if (sizeH == null) {
               return null;
            } else {
               // Both colors are parsed before either result is checked, so two bad colors produce
               // two error reports.
               Integer fontColorValue = this.parseColor(fontColor);
               Integer bgColorValue = this.parseColor(bgColor);
               if (fontColorValue != null && bgColorValue != null) {
                  int posX = entity.getButtonCenterPosX();
                  return new StoryButton(posX, (int)centerPosY, (int)sizeW, (int)sizeH, (int)bgColorValue, (int)fontColorValue);
               } else {
                  return null;
               }
            }
         }
      }

      return null;
   }

   // Parses a comma separated "red,green,blue,alpha" value into a color.
   public Integer parseColor(String value) {
      // A limit of 0 means no limit, so every comma-separated piece is kept.
      List parts = StringsKt.split(value, new String[]{","}, false, 0);

      try {
         // The fourth part is alpha and goes first: "255,128,0,200" becomes argb(200, 255, 128,
         // 0). Fewer than four parts, or a non-numeric or space-padded part, throws and is caught
         // below. Parts after the fourth are ignored.
         return Color.argb(Integer.parseInt((String)parts.get(3)), Integer.parseInt((String)parts.get(0)),
                 Integer.parseInt((String)parts.get(1)), Integer.parseInt((String)parts.get(2)));
      } catch (Exception exception) {
         ((hu.gallaren.idokepv3.utils.ErrorReporter)this.delegate).report(exception);
         return null;
      }
   }
}
