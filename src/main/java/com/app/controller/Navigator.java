package com.app.controller;

import com.app.activity.base.BasePresenter;
import com.app.model.AppContext;
import com.app.user.api.BaseRouter;

/**
 * The "me" screen's ways out, and the parameters handed to the next screen. Parameters go to the
 * temp store that AppController.getTempParam and BasePresenter.getPreferences read.
 */
public interface Navigator {
	void openMonologue();

	void openCustomerService();

	void openEditInfo();

	void openUserDetail();

	void openSettings();

	void openPrivacy();

	void openCreditMedal();

	void openMonthlyMedal();

	void openMemberMedal();

	void openMobileCertify();

	void openIdCardCertify();

	void putParam(String key, Object value);

	/**
	 * RouterNavigator returns itself.
	 */
	PaymentInfo getPaymentInfo();

	interface PaymentInfo {
		void openPayment();
	}

	/**
	 * The navigator the app uses: each screen is opened through AppConfig.router.
	 */
	class RouterNavigator implements Navigator, PaymentInfo {
		/**
		 * The router is read from AppConfig on every call, so a router replaced there takes effect
		 * at once.
		 */
		private BaseRouter router() {
			return AppContext.getInstance().getAppConfig().router;
		}

		@Override
		public void openMonologue() {
			router().openMonologue();
		}

		@Override
		public void openCustomerService() {
			// The customer service entry opens the help screen.
			router().openHelp();
		}

		@Override
		public void openEditInfo() {
			router().openUserInfo();
		}

		/**
		 * The own photos.
		 */
		@Override
		public void openUserDetail() {
			router().openUserPhoto();
		}

		@Override
		public void openSettings() {
			router().openSettings();
		}

		/**
		 * The member privileges.
		 */
		@Override
		public void openPrivacy() {
			router().openVip();
		}

		@Override
		public void openCreditMedal() {
			router().openCredit();
		}

		@Override
		public void openMonthlyMedal() {
			// Monthly and member medals, privacy and payment all open the same VIP screen.
			router().openVip();
		}

		@Override
		public void openMemberMedal() {
			router().openVip();
		}

		@Override
		public void openMobileCertify() {
			router().openBindPhone();
		}

		@Override
		public void openIdCardCertify() {
			router().openCheckId();
		}

		@Override
		public void putParam(String key, Object value) {
			// The value is read back through AppController.getTempParam, which removes it only
			// when remove is set.
			BasePresenter.TempStore.shared().put(key, value);
		}

		@Override
		public PaymentInfo getPaymentInfo() {
			return this;
		}

		@Override
		public void openPayment() {
			router().openVip();
		}
	}
}
