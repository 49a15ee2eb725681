// Stand-in for the client id and key the app sends to the Fans United mini-games (quiz) API,
// an outside service. The app's own values are not in the source; the backend stand-in
// (stubs.backend) answers the quiz requests without checking them.
package quizapi

object QuizApiKeys {
    const val CLIENT_ID = "stand-in-client"

    const val KEY = "stand-in-key"
}
