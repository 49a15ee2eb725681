package app.matches.adapters

/**
 * The quiz screen, told when an answer moves the quiz on: to the question with the given 1-based
 * number, or past the last one.
 */
interface QuizListener {
    fun onQuizChange(position: Int)
    fun onQuizFinish()
}
