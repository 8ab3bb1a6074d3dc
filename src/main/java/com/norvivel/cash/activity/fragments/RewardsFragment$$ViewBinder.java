/*
 * ButterKnife binder for RewardsFragment. bind creates an InnerUnbinder that looks up the required
 * RecyclerView and stores it in the fragment's mRewardsRecyclerView. A missing or wrongly typed
 * view raises an error at bind time. unbind clears that field and the target, and it throws on a
 * second call.
 */
package com.norvivel.cash.activity.fragments;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvivel.cash.R;

public class RewardsFragment$$ViewBinder<T extends RewardsFragment> implements ViewBinder<T> {
   public RewardsFragment$$ViewBinder() {
   }

   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
   }

   protected static class InnerUnbinder<T extends RewardsFragment> implements Unbinder {

      protected T target;


      protected InnerUnbinder(T target, Finder finder, Object source) {
         this.target = target;

         target.mRewardsRecyclerView = finder.findRequiredViewAsType(source,
                 R.id.recycler_view_rewards, "field 'mRewardsRecyclerView'",
                 RecyclerView.class);
      }

      @Override
      public void unbind() {
         // A null target means unbind already ran, so repeated calls fail loudly instead of doing
         // nothing.
         if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.target.mRewardsRecyclerView = null;

            this.target = null;
         }
      }
   }
}
